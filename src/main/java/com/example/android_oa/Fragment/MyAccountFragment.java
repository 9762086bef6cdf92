/*
 * Account screen showing the logged-in user's name, staff id and user id from Infos. It offers
 * actions to change the password, open collection accounts and log out. onCreateView reuses one
 * inflated view, binds fields through ButterKnife and wires click handlers in initView, and
 * onDestroyView unbinds them again. Logging out asks for confirmation, then clears Infos, finishes
 * all managed activities and opens LoginActivity.
 */
package com.example.android_oa.Fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.android_oa.Activity.CollectionAccountActivity;
import com.example.android_oa.Activity.LoginActivity;
import com.example.android_oa.Activity.ReSetPassWordActivity;
import com.example.android_oa.Info.Infos;
import com.example.android_oa.R;
import com.example.android_oa.Utils.AppManager;
import com.example.android_oa.View.CommonTitleBar;
import com.example.android_oa.View.SweetAlertDialog;

/**
 * Lint's check on fragment constructors is suppressed for this class.
 */
@SuppressLint("ValidFragment")
public class MyAccountFragment extends Fragment implements View.OnClickListener {

    @Bind(R.id.CommonTitleBar)
    CommonTitleBar CommonTitleBar;
    @Bind(R.id.txt_change_password)
    TextView txtChangePassword;
    @Bind(R.id.quite)
    TextView quite;
    @Bind(R.id.userName)
    TextView userName;
    @Bind(R.id.staffId)
    TextView staffId;
    @Bind(R.id.ll_head)
    LinearLayout llHead;

    @Bind(R.id.userId)
    TextView userId;
    @Bind(R.id.tv_add_bank_car)
    TextView addBankCar;


    /**
     * Root view kept across view recreations, so the layout is inflated only once per fragment
     * instance.
     */
    private View view;

    public static Fragment newInstance() {
        return new MyAccountFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so the cached view is detached from its old container
        // before it is returned again.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            // attachToRoot is false because the fragment system adds the returned view to the
            // container itself.
            view = inflater.inflate(R.layout.activity_main5, container, false);
        }
        // Binding runs on every view creation because onDestroyView unbinds and nulls the fields.
        ButterKnife.bind(this, view);
        initView();
        return view;

    }

    private void initView() {
        quite.setOnClickListener(this);
        txtChangePassword.setOnClickListener(this);
        addBankCar.setOnClickListener(this);
        CommonTitleBar.setActName("我的");
        CommonTitleBar.hideBack();
        // Shows whatever Infos holds when the view is created. The text is not refreshed while the
        // view stays alive.
        staffId.setText(Infos.staffId);
        userName.setText(Infos.userName);
        userId.setText(Infos.userId);
    }


    @Override
    public void onStop() {
        super.onStop();


    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_change_password:
                //修改密码
                Intent intent = new Intent(getActivity(), ReSetPassWordActivity.class);
                startActivity(intent);
                break;
            case R.id.quite:
                //退出登录
                showMsg("确定退出登录吗？");
                break;
            case R.id.tv_add_bank_car:
                //收款账户
                Intent intent1 = new Intent(getActivity(), CollectionAccountActivity.class);
                startActivityForResult(intent1, 10000);
                break;
        }


    }

    /**
     * Two-button warning dialog local to this fragment. Cancel only closes it, while confirm
     * performs the logout.
     */
    private void showMsg(String rspmsg) {
        final SweetAlertDialog sad = new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE).setTitleText("提示")
                .setContentText(rspmsg)
                .setConfirmText("确定")
                .setCancelText("取消")
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                })
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        Infos.CleanData();
                        // Managed activities are finished before LoginActivity starts. Unlike
                        // BaseFragment.login, no task flags are set on the intent.
                        AppManager.getAppManager().finishAllActivity();
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        sweetAlertDialog.dismiss();
                    }
                });
        try {
            // If the fragment is detached, getActivity() is null, and the resulting exception is
            // caught and printed, so no dialog appears.
            if (!getActivity().isFinishing()) {
                sad.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
