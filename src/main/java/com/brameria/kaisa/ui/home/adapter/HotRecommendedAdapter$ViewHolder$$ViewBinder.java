/*
 * Looks up the fl, img and tv views of a hot-recommended row by id, casts each one and stores it
 * on the holder, then returns an unbinder. That unbinder later sets the same three fields to null
 * and drops its own reference to the holder.
 */
package com.brameria.kaisa.ui.home.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.brameria.kaisa.R;

public class HotRecommendedAdapter$ViewHolder$$ViewBinder<T extends HotRecommendedAdapter.ViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView and castView take the field name so that a failed lookup or a wrong
        // view type can name the field in its error. A row layout without one of these ids fails
        // here instead of leaving a field null.
        view = finder.findRequiredView(source, R.id.fl_hot_recommended, "field 'fl'");
        target.fl = (FrameLayout) finder.castView(view, R.id.fl_hot_recommended, "field 'fl'");
        view = finder.findRequiredView(source, R.id.img_hot_recommended, "field 'img'");
        target.img = (ImageView) finder.castView(view, R.id.img_hot_recommended, "field 'img'");
        view = finder.findRequiredView(source, R.id.tv_hot_recommended, "field 'tv'");
        target.tv = (TextView) finder.castView(view, R.id.tv_hot_recommended, "field 'tv'");
        return unbinder;
    }


    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends HotRecommendedAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first call, so a second call throws and each
            // unbinder clears its fields only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * The final unbind above runs this between its one-shot check and dropping target.
         */
        protected void unbind(T target) {
            target.fl = null;
            target.img = null;
            target.tv = null;
        }
    }
}
