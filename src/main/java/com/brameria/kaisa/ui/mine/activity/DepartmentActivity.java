/*
 * Lets the user drill down a department tree and pick a leaf. With no "args_department" extra, the
 * screen loads the company's organisation from the server; with one, it lists that node's
 * children. Tapping a node with children opens another instance of this activity for that node.
 * Tapping a leaf posts the chosen DempBean and then a DepartmentFinishEvent over EventBus. Every
 * instance registers in initView, unregisters in onDestroy and finishes on that event, so the
 * whole chain of screens closes.
 */
package com.brameria.kaisa.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brameria.kaisa.R;
import com.brameria.kaisa.framework.activity.BaseActivity;
import com.brameria.kaisa.framework.bean.UserInfo;
import com.brameria.kaisa.framework.eventbus.DepartmentFinishEvent;
import com.brameria.kaisa.framework.network.OnCompleteListener;
import com.brameria.kaisa.framework.network.Request;
import com.brameria.kaisa.framework.network.RequestMaker;
import com.brameria.kaisa.framework.parser.SubBaseParser;
import com.brameria.kaisa.framework.util.NetUtil;
import com.brameria.kaisa.framework.widget.TitleBar;
import com.brameria.kaisa.ui.manager.UIManager;
import com.brameria.kaisa.ui.mine.adapter.DeptAdapter;
import com.brameria.kaisa.ui.mine.bean.DempBean;
import com.brameria.kaisa.ui.mine.bean.DempResponse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 部门选择
 */
public class DepartmentActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    @BindView(R.id.tb_dept)
    TitleBar titleBar;

    @BindView(R.id.lv_dept)
    ListView lvDept;

    private DeptAdapter deptAdapter;

    /**
     * Backing list handed to the adapter. It is filled in place, from the intent node's children
     * or from the server response, so the adapter sees the additions once notified.
     */
    private List<DempBean> demps = new ArrayList<>();

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_department);
        // The layout must be set first, because the generated binder looks the ids up in it.
        ButterKnife.bind(this);
    }

    /**
     * The node this screen shows. It stays null on the root screen, which is what triggers the
     * server request.
     */
    private DempBean dempBean = null;

    @Override
    public void initView() {
        // 注册EventBus
        EventBus.getDefault().register(this);
        getArgs();
        titleBar.setBack(true);
        deptAdapter = new DeptAdapter(this);
        deptAdapter.setItemList(demps);
        lvDept.setAdapter(deptAdapter);
        if (dempBean == null) {
            doGetBackToRuleRequest();
        } else {
            titleBar.setTitle(dempBean.getOrgname());
        }
        lvDept.setOnItemClickListener(this);

    }

    private void getArgs() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("args_department")) {
                // Nodes travel between instances as Serializable extras under the same key that
                // onItemClick writes.
                dempBean = (DempBean) intent.getSerializableExtra("args_department");
                if (dempBean != null && dempBean.getChild() != null)
                    demps.addAll(dempBean.getChild());
            }
        }
    }


    @Override
    public void onNetChanged(boolean isNetConnect, boolean isWifi) {

    }

    @Override
    public void onClick(View v) {

    }


    private void doGetBackToRuleRequest() {

        if (!NetUtil.isNetAvailable(getApplicationContext())) {
            showToast(getString(R.string.network_is_not_available));
        } else {
            UserInfo user = softApplication.getUserInfo();
            // Queries with "comp", an empty string and the user's company id turned into text.
            Request request = RequestMaker.getInstance().getDeptInfoRequest("comp", "", user.getCompanyId() + "");
            getNetWorkDate(request, new SubBaseParser<DempResponse>(DempResponse.class),
                    new OnCompleteListener<DempResponse>(this) {
                        @Override
                        public void onSuccessed(DempResponse dempResponse, String json) {
                            if (dempResponse != null) {
                                titleBar.setTitle(dempResponse.getOrg().getOrgname());
                                if (dempResponse.getOrg().getChild() != null)
                                    demps.addAll(dempResponse.getOrg().getChild());
                            }
                            // The adapter is notified even when the response is null, which leaves
                            // the list as it was.
                            deptAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Indexes into demps match list positions because the adapter was given this same list. A
        // node counts as a leaf when its child list is null or empty.
        if (demps.get(position).getChild() != null && demps.get(position).getChild().size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("args_department", demps.get(position));
            UIManager.turnToAct(this, DepartmentActivity.class, bundle);
        } else {
            // The selection is posted before the finish event, so subscribers receive it before
            // the screens start closing.
            EventBus.getDefault().post(demps.get(position));
            EventBus.getDefault().post(new DepartmentFinishEvent("finish"));

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(DepartmentFinishEvent event) {
        finish();
    }


    @Override
    protected void onDestroy() {
        // Unregistering here stops finished instances from receiving later events.
        super.onDestroy();
        //反注册EventBus
        EventBus.getDefault().unregister(this);
    }
}
