/*
 * Shows a bottom menu built from a list of strings, with one icon row per string and a localized
 * cancel row. newInstance stores the strings in the arguments and records the newest instance in a
 * static weak reference, which dismissWhenShow uses to close it from anywhere. onViewCreated runs
 * initView to build the rows and then settingDialog to configure the window. In landscape the
 * container and the cancel row are narrowed to 355dp and centered, both at first build and when
 * the configuration changes. Tapping a row dismisses the sheet and then reports the row's index
 * and text; the cancel row and the root view only dismiss.
 */
package com.taptap.sdk.moment.legacy.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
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

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class BottomSheet extends DialogFragment {
    public static final String TAG = "BottomSheet";

    /**
     * Kept in a field only and not in the arguments, so a recreated sheet has no listener.
     */
    private OnItemClickListener mListener;
    private LinearLayout mLinearLayout;
    private TextView mTvCancel;

    /**
     * Holds only the instance from the most recent newInstance call. Being weak, it does not keep
     * that fragment from being garbage-collected.
     */
    private static WeakReference<BottomSheet> sheetWeakReference;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        changeContainerParam(newConfig.orientation);
    }

    /**
     * mLinearLayout and mTvCancel are assigned in initView, so this needs the view to have been
     * built first.
     */
    private void changeContainerParam(int orientation) {
        // Only landscape changes anything here; switching back to portrait leaves the current
        // widths as they are.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
            layoutParams.width = Utils.dip2px(getActivity(), 355);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            mLinearLayout.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParamsCancel = (LinearLayout.LayoutParams) mTvCancel.getLayoutParams();
            layoutParamsCancel.width = Utils.dip2px(getActivity(), 355);
            mTvCancel.setLayoutParams(layoutParamsCancel);
            layoutParamsCancel.gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * The strings become the rows in order, and an empty varargs call gives a sheet with only the
     * cancel row. Each call replaces the static reference, so dismissWhenShow can reach only the
     * newest sheet.
     */
    public static BottomSheet newInstance(OnItemClickListener listener, String... value) {
        Bundle args = new Bundle();
        args.putStringArray("value", value);
        BottomSheet bottomSheet = new BottomSheet();
        bottomSheet.setArguments(args);
        bottomSheet.setOnItemClickListener(listener);
        sheetWeakReference = new WeakReference<>(bottomSheet);
        return bottomSheet;
    }

    /**
     * Does nothing if no sheet was ever created, if it has been collected, or if its dialog is
     * missing or not showing.
     */
    public static void dismissWhenShow() {
        if (sheetWeakReference == null) {
            return;
        }
        BottomSheet bottomSheet = sheetWeakReference.get();
        if (bottomSheet != null) {
            if (bottomSheet.getDialog() != null && bottomSheet.getDialog().isShowing()) {
                bottomSheet.dismiss();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, Utils.getStyle(getActivity(), "BottomSheetStyle"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = getActivity();
        // Throws NullPointerException when the fragment is not attached, instead of inflating with
        // a null context.
        Objects.requireNonNull(activity);
        return inflater.inflate(Utils.getLayoutId(activity, "ttos_moment_dialog_bottom_sheet"), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments there are no items to show, so the sheet closes at once.
        if (arguments == null) {
            dismiss();
            return;
        }
        if (getActivity() == null) {
            return;
        }
        // initView runs before settingDialog, so the rows exist before the window is made
        // immersive and shown.
        initView(view, arguments);
        settingDialog();
    }

    private void settingDialog() {
        Dialog dialog = getDialog();

        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();

        if (window == null) {
            return;
        }

        // Not focusable until the dialog is shown
        window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        });
        ScreenHelper.fullScreenImmersive(window);

        // Unlike Alert, this sheet is always cancelable, both by the back key and by touching
        // outside.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    private void initView(View view, Bundle bundle) {
        mLinearLayout = view.findViewById(Utils.getViewId(getActivity(), "ll_container"));
        // A missing or null array makes Arrays.asList throw NullPointerException; an empty array
        // gives no item rows.
        List<String> list = Arrays.asList(bundle.getStringArray("value"));
        for (int i = 0; i < list.size(); i++) {
            // A final copy of the index is needed for the anonymous listener, because the loop
            // variable i changes.
            final int position = i;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView textView = constructorTextView(list.get(i), layoutParams);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sheet is dismissed before the listener runs. For rows "Save" and
                    // "Share", tapping the second row calls onClick(1, "Share").
                    dismiss();
                    if (mListener != null) {
                        mListener.onClick(position, list.get(position));
                    }
                }
            });
            mLinearLayout.addView(textView);
        }
        mTvCancel = view.findViewById(Utils.getViewId(getActivity(), "tv_bottom_cancel"));
        mTvCancel.setText(TapLocalizeUtil.getLocalizedString(R.string.moment_dialog_cancel));
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(Utils.getViewId(getActivity(), "ll_root")).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Applies the same landscape sizing as changeContainerParam for the orientation the sheet
        // is first built in.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLinearLayout.getLayoutParams();
            layoutParams.width = Utils.dip2px(getActivity(), 355);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            mLinearLayout.setLayoutParams(layoutParams);
            LinearLayout.LayoutParams layoutParamsCancel = (LinearLayout.LayoutParams) mTvCancel.getLayoutParams();
            layoutParamsCancel.width = Utils.dip2px(getActivity(), 355);
            mTvCancel.setLayoutParams(layoutParamsCancel);
            layoutParamsCancel.gravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    /**
     * Builds a 44dp-high row with a 20dp icon on the left, a 20dp left padding and a 15dp gap
     * between icon and text. The 15dp text size is converted to pixels and set in COMPLEX_UNIT_PX,
     * so the text does not follow the user's font scale.
     */
    private TextView constructorTextView(String text, LinearLayout.LayoutParams layoutParams) {
        TextView textView = new TextView(getActivity());
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dip2px(getActivity(), 15));
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        Drawable drawable = getResources().getDrawable(Utils.getDrawable(getActivity(), "ttos_moment_download"));
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds have to
        // be set here, or the icon would not appear.
        drawable.setBounds(0, 0, Utils.dip2px(getActivity(), 20), Utils.dip2px(getActivity(), 20));
        textView.setCompoundDrawablePadding(Utils.dip2px(getActivity(), 15));
        textView.setCompoundDrawables(drawable, null, null, null);
        textView.setPadding(Utils.dip2px(getActivity(), 20), 0, 0, 0);
        layoutParams.height = Utils.dip2px(getActivity(), 44);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        return textView;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * position is the zero-based index in the array passed to newInstance, and value is the text
     * of that row.
     */
    public interface OnItemClickListener {
        void onClick(int position, String value);
    }
}
