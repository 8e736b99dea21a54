/*
 * Shows the user's bound cards in a swipeable gallery, or an empty-state image when there are
 * none. The user can delete the centred card through a confirmation dialog, or open a prompt
 * screen to bind another card. The list first arrives as a Parcelable extra and is fetched again
 * by CardQueryTask after a successful delete or when a refresh broadcast arrives.
 * CardTaskController holds the query task, the delete task and a flag for each, so a start request
 * is ignored while that kind of task is in progress. Both tasks call back into the controller when
 * they finish or are cancelled, and onDestroy cancels both.
 */
package com.selvavik.activity.credential;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import base.network.task.progress.ProgressAsyncTask;
import com.hb.module.core.entity.BaseData;
import com.hb.module.core.task.SafeAsyncTask;
import com.hb.module.core.util.Constants;
import com.huoli.common.tool.TextTool;
import com.huoli.common.tool.ToastTool;
import com.huoli.common.tool.ViewTool;
import com.huoli.common.tool.ViewVisibilityUtil;
import com.huoli.module.tool.dialog.DialogTool;
import com.huoli.module.tool.log.LoggerTool;
import com.brameria.kaisa.R;
import com.selvavik.activity.base.PageIdActivity;
import com.selvavik.control.FmGallery;
import com.selvavik.httpdata.pay.BankCardsResult;
import com.selvavik.httpdata.pay.CardInfo;
import com.selvavik.network.CardNetworkApi;
import com.selvavik.widget.adapter.CardPagerAdapter;

public class BindingCardListActivity extends PageIdActivity {

    /**
     * Set from the launching intent extra and replaced by every query result with code 1, even
     * when that result's list is empty; the add button forwards it to the prompt screen.
     */
    private BankCardsResult bankCards = null;

    /**
     * One instance is shared by the dialog, the receiver and both tasks, so its flags see every
     * start request.
     */
    private CardTaskController taskController = new CardTaskController();
    private View layoutCard;
    private TextView addButton;
    private FmGallery cardGallery;
    private CardPagerAdapter cardAdapter;
    private CardInfo selectedCard;
    private View emptyView;
    /**
     * Used both to read the initial card list in onCreate and to pass card results to
     * ProfileBindingCredentialPromptActivity.
     */
    public static final String EXTRA_CARD_INFO = Constants.PACKAGE_NAME
            + ".CardListBindInfo.INTENT_EXTRA_CARDINFO";

    /**
     * downX is the gallery-local x of the last ACTION_DOWN and is compared with the ACTION_UP x to
     * tell a tap from a swipe; rawX and rawY are the screen coordinates of the latest event, used
     * to hit-test the delete control.
     */
    private float downX;
    private float rawX;
    private float rawY;

    /**
     * The adapter is given the list in both branches, so after the last card is removed it holds
     * the empty list while the empty image is shown.
     */
    private void refreshCardList() {
        if (bankCards.getCards() != null && bankCards.getCards().size() > 0) {
            cardGallery.setVisibility(View.VISIBLE);
            cardAdapter.setCards(bankCards.getCards());
            emptyView.setVisibility(View.GONE);
        } else {
            cardGallery.setVisibility(View.GONE);
            cardAdapter.setCards(bankCards.getCards());
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The refresh receiver also calls this, which re-applies the styles and replaces the click
     * listener.
     */
    private void setupAddButton() {
        ViewTool.applyPressedStyle(addButton);
        ViewTool.applyTouchFeedback(addButton);
        addButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                openBindingPrompt();
            }
        });

    }

    /**
     * Forwards the current card list so the prompt screen receives it.
     */
    private void openBindingPrompt() {
        Intent intent = new Intent(BindingCardListActivity.this,
                ProfileBindingCredentialPromptActivity.class);
        intent.putExtra(EXTRA_CARD_INFO, bankCards);
        startActivity(intent);
    }

    private void findViews() {
        layoutCard = findViewById(R.id.lay_card);
        layoutCard.setVisibility(View.VISIBLE);
        addButton = (TextView) findViewById(R.id.btn_add);
        cardGallery = (FmGallery) findViewById(R.id.gallery_card);
        emptyView = findViewById(R.id.iv_empty_bg);
    }

    /**
     * The adapter must be attached before refreshCardList at the end pushes cards into it.
     */
    private void setupGallery() {
        cardAdapter = new CardPagerAdapter(this);
        cardGallery.setAdapter(cardAdapter);

        cardGallery.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                // The delete control belongs to the card currently selected in the gallery; its
                // tag holds that card's CardInfo, which becomes the delete target.
                View view = cardGallery.getSelectedView()
                        .findViewById(R.id.tv_delete_card);
                rawX = arg1.getRawX();
                rawY = arg1.getRawY();
                // A tap counts only if ACTION_UP lands inside the delete control and the finger
                // moved less than 40 px horizontally: down at x=100 and up at x=130 gives 30 and
                // opens the dialog, while up at x=150 gives 50 and is treated as a swipe.
                if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
                    // 记录按下时的x坐标
                    downX = arg1.getX();
                } else if (arg1.getAction() == MotionEvent.ACTION_UP) {
                    // 点击的时候没有产生移动才判断
                    if (ViewVisibilityUtil.isTouchInside(rawX, rawY, view)
                            && (Math.abs(downX - arg1.getX()) < 40)) {
                        // 单击事件
                        selectedCard = (CardInfo) view.getTag();
                        showDeleteDialog();
                    }
                }
                // Returning false leaves the event unconsumed, so the gallery still scrolls and
                // selects as usual.
                return false;
            }
        });

        cardGallery
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> adapterView,
                                               View view, int i, long l) {

                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

        setupAddButton();
        refreshCardList();
    }

    /**
     * Builds the confirm dialog from a shared layout with its title hidden; the left button starts
     * deleting selectedCard and the right one only closes the dialog. If DialogTool returns null,
     * nothing is shown.
     */
    private void showDeleteDialog() {
        View view = LayoutInflater.from(BindingCardListActivity.this).inflate(
                R.layout.hb_dialog_confirm_view, null);

        TextView tv_prompt = (TextView) view.findViewById(R.id.tv_prompt);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setVisibility(View.GONE);

        tv_prompt.setText(TextTool
                .toStyledText(getString(R.string.delete_binding_card_prompt)));

        tv_prompt.setGravity(Gravity.LEFT);
        final Dialog dialogauto = DialogTool.createDialog(view);
        if (dialogauto == null) {
            return;
        }
        TextView btnLeft = (TextView) view.findViewById(R.id.btn_left);
        TextView btnRight = (TextView) view.findViewById(R.id.btn_right);
        btnLeft.setText("确认删除");
        btnLeft.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Deletion goes through the controller, so repeated confirms while a delete is in
                // progress start no second task.
                dialogauto.dismiss();
                // 确认删除
                taskController.startDelete();

            }
        });
        btnRight.setText("取消");
        btnRight.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogauto.dismiss();
            }
        });
        dialogauto.show();
    }

    /**
     * Fetches the card list in the background. forceReload goes to the base constructor and is
     * kept so that verify and voice can restart the query with the same value.
     */
    class CardQueryTask extends ProgressAsyncTask<String, Void, BankCardsResult> {

        private boolean forceReload;

        public CardQueryTask(boolean forceReload) {
            super(BindingCardListActivity.this, "正在获取信息，请稍等...", false,
                    forceReload);
            this.forceReload = forceReload;
        }

        @Override
        protected BankCardsResult doInBackground(String... params) {
            return CardNetworkApi.queryBankCards(BindingCardListActivity.this);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            taskController.cancelQuery();
        }

        /**
         * After the base handling, the query is requested again through the controller, which
         * starts it only once its querying flag has been cleared.
         */
        @Override
        public void verify(String msg) {
            super.verify(msg);
            taskController.startQuery(forceReload);
        }

        @Override
        public void voice(String msg) {
            super.voice(msg);
            taskController.startQuery(forceReload);
        }

        /**
         * Controller state is cleared first so a later startQuery can run. A null result shows an
         * error toast, code 1 with cards refreshes the gallery, code 1 with no cards loads cards
         * once more and closes this screen, and any other code shows the server's description.
         */
        @Override
        protected void onPostExecute(BankCardsResult result) {
            super.onPostExecute(result);
            taskController.cancelQuery();

            if (result == null) {
                ToastTool.show("获取数据错误", BindingCardListActivity.this);
            } else if (result.code == 1) {
                bankCards = result;
                if (bankCards.getCards() != null
                        && bankCards.getCards().size() > 0) {
                    refreshCardList();
                }
                else {
                    // finish() runs right after the load starts; the prompt screen is opened later
                    // from that load's listener.
                    loadCards();
                    finish();
                }
            }
            else {
                ToastTool.show(result.getDesc(), BindingCardListActivity.this);
            }
        }
    }

    /**
     * Registered in onCreate and unregistered in onDestroy. Only ACTION_REFRESH_BIND_STATUS
     * triggers work, and it forces a fresh card query.
     */
    private BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LoggerTool.d("BindingCardListActivity", "mRefreshBindStatusReceiver");
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action)
                    && action.equals(Constants.ACTION_REFRESH_BIND_STATUS)) {
                // 获取绑定证件列表
                setupAddButton();
                taskController.startQuery(true);
            }
        }
    };

    /**
     * Deletes selectedCard by its id, so the touch handler must have set selectedCard before
     * startDelete is called.
     */
    class CardDeleteTask extends ProgressAsyncTask<String, Void, BaseData> {

        public CardDeleteTask() {
            super(BindingCardListActivity.this, "正在删除信息，请稍等...", false, true);
        }

        @Override
        protected BaseData doInBackground(String... params) {
            return CardNetworkApi.deleteBankCard(BindingCardListActivity.this,
                    selectedCard.getId());
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            taskController.cancelDelete();
        }

        @Override
        public void verify(String msg) {
            super.verify(msg);
            taskController.startDelete();
        }

        @Override
        public void voice(String msg) {
            super.voice(msg);
            taskController.startDelete();
        }

        /**
         * On code 1 it broadcasts ACTION_CARD_DELETED for other listeners and then forces a fresh
         * query, whose result replaces bankCards and redraws the gallery.
         */
        @Override
        protected void onPostExecute(BaseData result) {
            super.onPostExecute(result);
            taskController.cancelDelete();

            if (result == null) {
                ToastTool.show("获取数据错误", BindingCardListActivity.this);
            } else if (result.code == 1) {
                sendBroadcast(new Intent(Constants.ACTION_CARD_DELETED));
                taskController.startQuery(true);
            } else {
                ToastTool.show(result.getDesc(), BindingCardListActivity.this);
            }
        }
    }

    /**
     * The views must be found before setupGallery, which uses cardGallery and addButton and reads
     * bankCards.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hb_lay_card_bind_info);

        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.ACTION_REFRESH_BIND_STATUS);
        registerReceiver(refreshReceiver, filter);

        Intent intent = getIntent();
        if (intent.hasExtra(EXTRA_CARD_INFO)) {
            bankCards = intent.getParcelableExtra(EXTRA_CARD_INFO);
        }

        findViews();
        setupGallery();

    }

    /**
     * Stops any running tasks and unregisters the receiver that onCreate registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        taskController.cancelAll();
        unregisterReceiver(refreshReceiver);
    }

    /**
     * A flag is set when a task starts and cleared only by the matching cancel method, which the
     * tasks also call on completion, so two quick confirms start one delete task.
     */
    public class CardTaskController {

        private CardQueryTask queryTask = null;
        private CardDeleteTask deleteTask;
        private boolean querying = false;
        private boolean deleting = false;

        public void startQuery(boolean forceReload) {
            if (!querying) {
                querying = true;
                queryTask = new CardQueryTask(forceReload);
                queryTask.safeExecute();
            }
        }

        /**
         * The flag is reset even when no task is held, so this also serves as the completion hook
         * for CardQueryTask.
         */
        public void cancelQuery() {
            if (null != queryTask) {
                queryTask.cancel(true);
                queryTask = null;
            }
            querying = false;
        }

        public void startDelete() {
            if (!deleting) {
                deleting = true;
                deleteTask = new CardDeleteTask();
                deleteTask.safeExecute();
            }
        }

        public void cancelDelete() {
            if (null != deleteTask) {
                deleteTask.cancel(true);
                deleteTask = null;
            }
            deleting = false;
        }

        public void cancelAll() {
            cancelDelete();
            cancelQuery();
        }
    }

    /**
     * Runs a separate CardsLoadTask. A result with code 1 opens the binding prompt with that
     * result; anything else shows an error toast.
     */
    private void loadCards() {
        SafeAsyncTask<String, Void, BankCardsResult> cardsTask =
                new CardsLoadTask(this);
        cardsTask.safeExecute();
        cardsTask.setOnFinishedListener(new
                SafeAsyncTask.OnFinishedListener<BankCardsResult>() {

                    @Override
                    public void onFinished(BankCardsResult
                                                              result) {
                        if (result != null && result.getCode() == 1) {
                            Intent intent = new Intent(BindingCardListActivity.this, ProfileBindingCredentialPromptActivity.class);
                            intent.putExtra(EXTRA_CARD_INFO, result);
                            startActivity(intent);
                        } else {
                            ToastTool.show("获取数据错误", BindingCardListActivity.this);
                        }
                    }
                });
    }

}
