package com.taptap.sdk.moment.legacy.widget.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taptap.sdk.moment.R;

/**
 * Alert frame with two buttons below a content view. A subclass builds the content view in
 * onCreateView, after calling super, and the frame adds it in onViewCreated.
 */
public abstract class AbstractAlertDialog extends DialogFragment {

    protected Activity mActivity;

    public abstract View getContentView();

    /**
     * Width and height of the content view, in px or as MATCH_PARENT / WRAP_CONTENT.
     */
    public abstract int[] getLayoutParams();

    public abstract Event leftEvent();

    public abstract Event rightEvent();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tds_common_view_alert, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        int[] params = getLayoutParams();
        ViewGroup container = view.findViewById(R.id.tv_alert_container);
        container.addView(getContentView(), params[0], params[1]);
        bind(view.findViewById(R.id.tv_alert_negative), leftEvent());
        bind(view.findViewById(R.id.tv_alert_positive), rightEvent());
    }

    private static void bind(TextView button, Event event) {
        button.setText(event.text);
        button.setOnClickListener(event.listener);
    }

    public static class Event {
        final String text;
        final View.OnClickListener listener;

        public Event(String text, View.OnClickListener listener) {
            this.text = text;
            this.listener = listener;
        }
    }
}
