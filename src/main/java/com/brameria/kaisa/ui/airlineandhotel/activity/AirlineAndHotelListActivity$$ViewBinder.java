/*
 * Binds the list activity's fields to the views of its layout. bind looks up each required view by
 * id, casts it to the type of its field, writes it into the activity, and hooks four of those
 * views to the activity's single onClick through debouncing listeners. The InnerUnbinder it
 * returns keeps the activity and those four clickable views. Its unbind sets every bound field to
 * null and removes the listeners, and it may run only once per bind.
 */
package com.brameria.kaisa.ui.airlineandhotel.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

/**
 * T may be any subclass of the activity, so a subclass reuses these bindings; bind assigns the
 * activity's fields directly, which is why those fields must stay visible to this package and
 * cannot be private.
 */
public class AirlineAndHotelListActivity$$ViewBinder<T extends AirlineAndHotelListActivity> implements ViewBinder<T> {

    /**
     * A subclass binder can override this factory to return its own InnerUnbinder that also clears
     * extra fields through the protected unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T activity) {
        return new InnerUnbinder<>(activity);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so each clickable view can be recorded in it
        // as soon as its listener is set.
        InnerUnbinder<T> innerUnbinder = createUnbinder(target);

        // findRequiredView fails when the id is not in source, and the quoted text names the field
        // in that error; castView then casts to the field's declared type, here TextView, and
        // fails with the same description on a mismatch.
        View tv_goairlineName_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goairlineName_airline_and_hotel_list, "field 'mTvGoairlineName'");
        target.mTvGoairlineName = finder.castView(tv_goairlineName_airline_and_hotel_listView, R.id.tv_goairlineName_airline_and_hotel_list, "field 'mTvGoairlineName'");
        View tv_goairlineMode_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goairlineMode_airline_and_hotel_list, "field 'mTvGoairlineMode'");
        target.mTvGoairlineMode = finder.castView(tv_goairlineMode_airline_and_hotel_listView, R.id.tv_goairlineMode_airline_and_hotel_list, "field 'mTvGoairlineMode'");
        View tv_goairlineTime_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goairlineTime_airline_and_hotel_list, "field 'mTvGoairlineTime'");
        target.mTvGoairlineTime = finder.castView(tv_goairlineTime_airline_and_hotel_listView, R.id.tv_goairlineTime_airline_and_hotel_list, "field 'mTvGoairlineTime'");
        View tv_goStartTime_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goStartTime_air_and_hotel_list, "field 'mTvGoStartTime'");
        target.mTvGoStartTime = finder.castView(tv_goStartTime_air_and_hotel_listView, R.id.tv_goStartTime_air_and_hotel_list, "field 'mTvGoStartTime'");
        View tv_goOrgterm_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goOrgterm_air_and_hotel_list, "field 'mTvGoOrgterm'");
        target.mTvGoOrgterm = finder.castView(tv_goOrgterm_air_and_hotel_listView, R.id.tv_goOrgterm_air_and_hotel_list, "field 'mTvGoOrgterm'");
        View tv_goArrviTime_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goArrviTime_air_and_hotel_list, "field 'mTvGoArrviTime'");
        target.mTvGoArrviTime = finder.castView(tv_goArrviTime_air_and_hotel_listView, R.id.tv_goArrviTime_air_and_hotel_list, "field 'mTvGoArrviTime'");
        View tv_goDetterm_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goDetterm_air_and_hotel_list, "field 'mTvGoDetterm'");
        target.mTvGoDetterm = finder.castView(tv_goDetterm_air_and_hotel_listView, R.id.tv_goDetterm_air_and_hotel_list, "field 'mTvGoDetterm'");
        View tv_goAirCangWei_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goAirCangWei_air_and_hotel_list, "field 'mTvGoAirCangWei'");
        target.mTvGoAirCangWei = finder.castView(tv_goAirCangWei_air_and_hotel_listView, R.id.tv_goAirCangWei_air_and_hotel_list, "field 'mTvGoAirCangWei'");
        // The description also names method 'onClick' because this view gets a click handler, so a
        // missing view reports both the field and the handler.
        View tv_goChange_ticket_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_goChange_ticket_air_and_hotel_list, "field 'mTvGoChangeTicket' and method 'onClick'");
        target.mTvGoChangeTicket = finder.castView(tv_goChange_ticket_air_and_hotel_listView, R.id.tv_goChange_ticket_air_and_hotel_list, "field 'mTvGoChangeTicket'");
        // Only views with listeners are kept in the unbinder, because unbind must reach them after
        // the activity's fields are cleared.
        innerUnbinder.viewGoChangeTicket = tv_goChange_ticket_air_and_hotel_listView;
        // The debouncing listener filters out rapid repeated clicks, so a quick double tap calls
        // onClick only once.
        tv_goChange_ticket_air_and_hotel_listView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four listeners call the same onClick, which tells the buttons apart by view
                // id.
                target.onClick(view);
            }
        });
        View tv_backairlineName_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_backairlineName_airline_and_hotel_list, "field 'mTvBackairlineName'");
        target.mTvBackairlineName = finder.castView(tv_backairlineName_airline_and_hotel_listView, R.id.tv_backairlineName_airline_and_hotel_list, "field 'mTvBackairlineName'");
        View tv_backairlineMode_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_backairlineMode_airline_and_hotel_list, "field 'mTvBackairlineMode'");
        target.mTvBackairlineMode = finder.castView(tv_backairlineMode_airline_and_hotel_listView, R.id.tv_backairlineMode_airline_and_hotel_list, "field 'mTvBackairlineMode'");
        View tv_backairlineTime_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_backairlineTime_airline_and_hotel_list, "field 'mTvBackairlineTime'");
        target.mTvBackairlineTime = finder.castView(tv_backairlineTime_airline_and_hotel_listView, R.id.tv_backairlineTime_airline_and_hotel_list, "field 'mTvBackairlineTime'");
        View tv_backStartTime_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_backStartTime_air_and_hotel_list, "field 'mTvBackStartTime'");
        target.mTvBackStartTime = finder.castView(tv_backStartTime_air_and_hotel_listView, R.id.tv_backStartTime_air_and_hotel_list, "field 'mTvBackStartTime'");
        // The return leg's terminal views use ids ending in _r and fill mTvOrgterm and mTvDetterm,
        // not fields with a Back prefix.
        View tv_orgterm_air_and_hotel_list_rView = finder.findRequiredView(source, R.id.tv_orgterm_air_and_hotel_list_r, "field 'mTvOrgterm'");
        target.mTvOrgterm = finder.castView(tv_orgterm_air_and_hotel_list_rView, R.id.tv_orgterm_air_and_hotel_list_r, "field 'mTvOrgterm'");
        View tv_backArrviTime_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_backArrviTime_air_and_hotel_list, "field 'mTvBackArrviTime'");
        target.mTvBackArrviTime = finder.castView(tv_backArrviTime_air_and_hotel_listView, R.id.tv_backArrviTime_air_and_hotel_list, "field 'mTvBackArrviTime'");
        View tv_detterm_air_and_hotel_list_rView = finder.findRequiredView(source, R.id.tv_detterm_air_and_hotel_list_r, "field 'mTvDetterm'");
        target.mTvDetterm = finder.castView(tv_detterm_air_and_hotel_list_rView, R.id.tv_detterm_air_and_hotel_list_r, "field 'mTvDetterm'");
        // The field really is named mTvBackAirCangWe, and that name must match the activity's
        // declaration.
        View tv_backAirCangWei_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_backAirCangWei_air_and_hotel_list, "field 'mTvBackAirCangWe'");
        target.mTvBackAirCangWe = finder.castView(tv_backAirCangWei_air_and_hotel_listView, R.id.tv_backAirCangWei_air_and_hotel_list, "field 'mTvBackAirCangWe'");
        View tv_backChange_ticket_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_backChange_ticket_air_and_hotel_list, "field 'mTvBackChangeTicket' and method 'onClick'");
        target.mTvBackChangeTicket = finder.castView(tv_backChange_ticket_air_and_hotel_listView, R.id.tv_backChange_ticket_air_and_hotel_list, "field 'mTvBackChangeTicket'");
        innerUnbinder.viewBackChangeTicket = tv_backChange_ticket_air_and_hotel_listView;
        tv_backChange_ticket_air_and_hotel_listView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_hotelAddress_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_hotelAddress_airline_and_hotel_list, "field 'mTvHotelAddress'");
        target.mTvHotelAddress = finder.castView(tv_hotelAddress_airline_and_hotel_listView, R.id.tv_hotelAddress_airline_and_hotel_list, "field 'mTvHotelAddress'");
        View tv_hotelNmae_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_hotelNmae_airline_and_hotel_list, "field 'mTvHotelNmae'");
        target.mTvHotelNmae = finder.castView(tv_hotelNmae_airline_and_hotel_listView, R.id.tv_hotelNmae_airline_and_hotel_list, "field 'mTvHotelNmae'");
        View tv_hotelStar_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_hotelStar_airline_and_hotel_list, "field 'mTvHotelStar'");
        target.mTvHotelStar = finder.castView(tv_hotelStar_airline_and_hotel_listView, R.id.tv_hotelStar_airline_and_hotel_list, "field 'mTvHotelStar'");
        View tv_hoteldetail_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_hoteldetail_airline_and_hotel_list, "field 'mTvHoteldetail'");
        target.mTvHoteldetail = finder.castView(tv_hoteldetail_airline_and_hotel_listView, R.id.tv_hoteldetail_airline_and_hotel_list, "field 'mTvHoteldetail'");
        View tv_include_service_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_include_service_airline_and_hotel_list, "field 'mTvIncludeService'");
        target.mTvIncludeService = finder.castView(tv_include_service_airline_and_hotel_listView, R.id.tv_include_service_airline_and_hotel_list, "field 'mTvIncludeService'");
        View tv_checkin_time_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_checkin_time_airline_and_hotel_list, "field 'mTvCheckinTime'");
        target.mTvCheckinTime = finder.castView(tv_checkin_time_airline_and_hotel_listView, R.id.tv_checkin_time_airline_and_hotel_list, "field 'mTvCheckinTime'");
        View tv_totalday_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_totalday_air_and_hotel_list, "field 'mTvTotalday'");
        target.mTvTotalday = finder.castView(tv_totalday_air_and_hotel_listView, R.id.tv_totalday_air_and_hotel_list, "field 'mTvTotalday'");
        View tv_checkout_time_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_checkout_time_airline_and_hotel_list, "field 'mTvCheckoutTime'");
        target.mTvCheckoutTime = finder.castView(tv_checkout_time_airline_and_hotel_listView, R.id.tv_checkout_time_airline_and_hotel_list, "field 'mTvCheckoutTime'");
        // The change-room view gets the same debounced onClick route as the ticket buttons.
        View tv_change_room_air_and_hotel_listView = finder.findRequiredView(source, R.id.tv_change_room_air_and_hotel_list, "field 'mTvChangeRoom' and method 'onClick'");
        target.mTvChangeRoom = finder.castView(tv_change_room_air_and_hotel_listView, R.id.tv_change_room_air_and_hotel_list, "field 'mTvChangeRoom'");
        innerUnbinder.viewChangeRoom = tv_change_room_air_and_hotel_listView;
        tv_change_room_air_and_hotel_listView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        View tv_totalprice_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_totalprice_airline_and_hotel_list, "field 'mTvTotalprice'");
        target.mTvTotalprice = finder.castView(tv_totalprice_airline_and_hotel_listView, R.id.tv_totalprice_airline_and_hotel_list, "field 'mTvTotalprice'");
        View tv_commit_airline_and_hotel_listView = finder.findRequiredView(source, R.id.tv_commit_airline_and_hotel_list, "field 'mTvCommit' and method 'onClick'");
        target.mTvCommit = finder.castView(tv_commit_airline_and_hotel_listView, R.id.tv_commit_airline_and_hotel_list, "field 'mTvCommit'");
        innerUnbinder.viewCommit = tv_commit_airline_and_hotel_listView;
        tv_commit_airline_and_hotel_listView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The scroll view is found like the text views, but castView casts it to ScrollView
        // because that is the type of mScrollView.
        View scroll_visibleView = finder.findRequiredView(source, R.id.scroll_visible, "field 'mScrollView'");
        target.mScrollView = finder.castView(scroll_visibleView, R.id.scroll_visible, "field 'mScrollView'");
        // The returned unbinder is the only handle that can later clear these bindings and
        // listeners.
        return innerUnbinder;
    }

    /**
     * {@link Unbinder} that clears the bound views and click listeners of a given target.
     */
    protected static class InnerUnbinder<T extends AirlineAndHotelListActivity> implements Unbinder {
        /**
         * Set to null once unbound, so it also serves as the flag that the bindings are already
         * cleared.
         */
        private T target;

        /**
         * These four fields hold the clickable views themselves, because the matching activity
         * fields are set to null during unbind and could no longer be used to remove the
         * listeners.
         */
        View viewGoChangeTicket;

        View viewBackChangeTicket;

        View viewChangeRoom;

        View viewCommit;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * The method is final so the once-only check cannot be skipped; subclasses add their own
         * clearing by overriding unbind(T) instead.
         */
        @Override public final void unbind() {
            // A second call throws, because target was set to null by the first one.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the activity from this unbinder after clearing.
            target = null;
        }

        /**
         * The fields are cleared in the same order bind assigned them; an overriding subclass
         * should call this method so the base fields and listeners are still released.
         */
        protected void unbind(T target) {
            target.mTvGoairlineName = null;
            target.mTvGoairlineMode = null;
            target.mTvGoairlineTime = null;
            target.mTvGoStartTime = null;
            target.mTvGoOrgterm = null;
            target.mTvGoArrviTime = null;
            target.mTvGoDetterm = null;
            target.mTvGoAirCangWei = null;
            // Each anonymous listener holds the target, so removing it keeps the view from holding
            // on to the activity after unbind.
            viewGoChangeTicket.setOnClickListener(null);
            target.mTvGoChangeTicket = null;
            target.mTvBackairlineName = null;
            target.mTvBackairlineMode = null;
            target.mTvBackairlineTime = null;
            target.mTvBackStartTime = null;
            target.mTvOrgterm = null;
            target.mTvBackArrviTime = null;
            target.mTvDetterm = null;
            target.mTvBackAirCangWe = null;
            viewBackChangeTicket.setOnClickListener(null);
            target.mTvBackChangeTicket = null;
            target.mTvHotelAddress = null;
            target.mTvHotelNmae = null;
            target.mTvHotelStar = null;
            target.mTvHoteldetail = null;
            target.mTvIncludeService = null;
            target.mTvCheckinTime = null;
            target.mTvTotalday = null;
            target.mTvCheckoutTime = null;
            viewChangeRoom.setOnClickListener(null);
            target.mTvChangeRoom = null;
            target.mTvTotalprice = null;
            viewCommit.setOnClickListener(null);
            target.mTvCommit = null;
            // The scroll view had no listener, so only its field needs clearing.
            target.mScrollView = null;
        }
    }
}
