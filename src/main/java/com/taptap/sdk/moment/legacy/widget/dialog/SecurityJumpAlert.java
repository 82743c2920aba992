/*
 * Asks the user to confirm before a link is opened. show stores the target Uri in the fragment
 * arguments under "uri" and shows the dialog. onCreateView then inflates the content, sets a
 * localized title and formats the link into a localized message, and the confirm button starts an
 * ACTION_VIEW intent for the same Uri. Cancel, the close icon and confirm each end by dismissing.
 * Every step reads that argument, so show(FragmentManager, Uri) must be called before the view is
 * created, and a configuration change while showing swaps in a new instance carrying the same Uri.
 */
package com.taptap.sdk.moment.legacy.widget.dialog;

import android.app.FragmentManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taptap.sdk.kit.internal.utils.localize.TapLocalizeUtil;
import com.taptap.sdk.moment.R;

public class SecurityJumpAlert extends AbstractAlertDialog {
    private ImageView mCloseView;
    private View mContentView;
    private TextView mMessageView;
    private TextView mTitleView;

    @Override
    public View getContentView() {
        return this.mContentView;
    }

    @Override
    public int[] getLayoutParams() {
        // The content fills the dialog in width and height.
        return new int[]{ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT};
    }

    @Override
    public AbstractAlertDialog.Event leftEvent() {
        return new AbstractAlertDialog.Event(TapLocalizeUtil.getLocalizedString(R.string.moment_dialog_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecurityJumpAlert.this.dismiss();
            }
        });
    }

    @Override
    public AbstractAlertDialog.Event rightEvent() {
        return new AbstractAlertDialog.Event(TapLocalizeUtil.getLocalizedString(R.string.moment_dialog_confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any failure to start the activity, such as no app handling the Uri, is
                    // caught so that the dismiss below still runs.
                    SecurityJumpAlert.this.mActivity.startActivity(new Intent("android.intent.action.VIEW", (Uri) SecurityJumpAlert.this.getArguments().getParcelable("uri")));
                } catch (Throwable th) {
                }
                SecurityJumpAlert.this.dismiss();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only a dialog that is currently on screen is rebuilt; the new instance inflates its
        // content again under the new configuration.
        if (getDialog() == null || !getDialog().isShowing()) {
            return;
        }
        dismiss();
        new SecurityJumpAlert().show(getFragmentManager(), (Uri) getArguments().getParcelable("uri"));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.mContentView = layoutInflater.inflate(R.layout.ttos_moment_security_jump_alert_content, (ViewGroup) rootView, false);
        this.mCloseView = this.mContentView.findViewById(R.id.iv_alert_close);
        this.mTitleView = this.mContentView.findViewById(R.id.tv_alert_title);
        this.mMessageView = this.mContentView.findViewById(R.id.tv_alert_content);
        this.mCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SecurityJumpAlert.this.dismiss();
            }
        });
        this.mTitleView.setText(TapLocalizeUtil.getLocalizedString(R.string.moment_security_jump_alert_title));
        String localizedString = TapLocalizeUtil.getLocalizedString(R.string.moment_security_jump_alert_message);
        // The "uri" argument put by show must be non-null, or toString throws here.
        String uri = getArguments().getParcelable("uri").toString();
        // Shorten long links; shorter ones make substring throw and stay whole
        try {
            // For example, a 60-character link keeps its first 42 characters plus "...", 45 in
            // all, while a 30-character link is shown as is.
            uri = uri.substring(0, 42) + "...";
        } catch (Throwable th) {
        }
        this.mMessageView.setText(String.format(localizedString, uri));
        return rootView;
    }

    public void show(FragmentManager fragmentManager, Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("uri", uri);
        setArguments(bundle);
        // The arguments are replaced on every call, but the dialog is shown again only when it is
        // not already showing.
        if (getDialog() == null || !getDialog().isShowing()) {
            super.show(fragmentManager, "SecurityJumpAlert");
        }
    }
}
