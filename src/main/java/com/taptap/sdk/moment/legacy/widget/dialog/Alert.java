/*
 * Shows a confirm-style dialog with a title, a message, a positive button, an optional negative
 * button and a close view. newInstance packs the texts and the cancelable flag into the arguments
 * bundle and hands the click callback to a plain field. onCreate applies the style, onCreateView
 * inflates the layout, and onViewCreated fills the texts, wires clicks to onClick and sets
 * back-key, touch-outside and window behavior. A click reports to the stub and then dismisses.
 * Because the stub lives only in a field, a fragment that the framework recreates has no stub, and
 * its clicks only dismiss.
 */
package com.taptap.sdk.moment.legacy.widget.dialog;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taptap.sdk.kit.internal.utils.localize.TapLocalizeUtil;
import com.taptap.sdk.moment.R;
import com.taptap.sdk.moment.legacy.utils.ScreenHelper;
import com.taptap.sdk.moment.legacy.utils.Utils;

public class Alert extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "Alert";

    /**
     * Callback for button clicks; null is allowed and simply skips the notification.
     */
    private ClickStub mStub;

    public static Alert newInstance(String title, String content, String positive, String negative, boolean cancelable, ClickStub stub) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        args.putString("positive", positive);
        args.putString("negative", negative);
        args.putBoolean("cancelable",cancelable);

        Alert alert = new Alert();
        alert.setArguments(args);
        alert.setClickStub(stub);
        return alert;
    }

    @Override
    public void onClick(View v) {
        // The view ids are looked up through the activity, so a detached fragment returns here
        // without notifying the stub or dismissing.
        if (getActivity() == null) {
            return;
        }
        if (mStub != null) {
            if (v.getId() == Utils.getViewId(getActivity(), "tv_negative")) {
                mStub.onNegative();
            } else if (v.getId() == Utils.getViewId(getActivity(), "tv_positive")) {
                mStub.onPositive();
            } else if (v.getId() == Utils.getViewId(getActivity(), "iv_alert_close")){
                mStub.onNegative();
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style resource is found by name at runtime rather than through a compiled R
        // reference.
        setStyle(DialogFragment.STYLE_NORMAL, Utils.getStyle(getActivity(), "com_taptap_sdk_moment_alert_dialog_style"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(Utils.getLayoutId(getActivity(), "ttos_moment_dialog_alert"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView tvContent = view.findViewById(Utils.getViewId(getActivity(), "tv_alert_content"));
        TextView tvNegative = view.findViewById(Utils.getViewId(getActivity(), "tv_negative"));
        TextView tvPositive = view.findViewById(Utils.getViewId(getActivity(), "tv_positive"));
        TextView tvTitle = view.findViewById(Utils.getViewId(getActivity(), "tv_alert_title"));
        // The click listeners are attached before the arguments check, so the buttons still
        // dismiss even when no arguments were set.
        View ivClose = view.findViewById(R.id.iv_alert_close);

        ivClose.setOnClickListener(this);
        tvPositive.setOnClickListener(this);
        tvNegative.setOnClickListener(this);

        Bundle arguments = getArguments();
        // Without arguments the layout's default texts remain, and the cancelable and window
        // settings below are never applied.
        if (arguments == null) {
            return;
        }

        tvTitle.setText(arguments.getString("title"));
        tvContent.setText(arguments.getString("content"));
        // A null or empty positive label falls back to the localized confirm text, so the positive
        // button always shows some text.
        tvPositive.setText(TextUtils.isEmpty(arguments.getString("positive")) ? TapLocalizeUtil.getLocalizedString(R.string.moment_dialog_confirm) : arguments.getString("positive"));
        if (!TextUtils.isEmpty(arguments.getString("negative"))) {
            tvNegative.setText(arguments.getString("negative"));
        } else {
            // With no negative label there is a single button, and the positive button gets a 35dp
            // bottom margin instead. The cast assumes the button's parent is a LinearLayout.
            tvNegative.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvPositive.getLayoutParams();
            layoutParams.bottomMargin = Utils.dip2px(getActivity(), 35);
            tvPositive.setLayoutParams(layoutParams);
        }

        // The default of true applies only when the key is absent; newInstance always stores the
        // flag.
        boolean cancelable = arguments.getBoolean("cancelable", true);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().setCancelable(cancelable);
            getDialog().setCanceledOnTouchOutside(cancelable);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Returning true consumes the back key. With cancelable false the key is
                    // swallowed and the dialog stays; with true it returns false and normal cancel
                    // handling runs.
                    return keyCode == KeyEvent.KEYCODE_BACK ? !cancelable : false;
                }
            });
            Window window = getDialog().getWindow();
            ScreenHelper.fullScreenImmersive(window);
            // Not focusable until the dialog is shown
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
            });
        }

    }

    public void setClickStub(ClickStub stub) {
        this.mStub = stub;
    }

    /**
     * Gives empty defaults for both callbacks, so a caller overrides only the one it needs.
     */
    public static abstract class ClickStub implements OnClickListener {
        @Override
        public void onPositive() {
        }

        @Override
        public void onNegative() {
        }
    }

    public interface OnClickListener {
        void onPositive();

        void onNegative();
    }
}
