package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Full-screen "welcome to PRO" dialog shown once a purchase went through: confetti falls
 * (ActionRunnable kind 3 starts it once, {@link #started}) over a thank-you card. "Continue" or
 * back closes it and tells the paywall that opened it: {@link #listener} (purchase screen),
 * {@link #callback} (trial-offer sheet) or {@link #onDismissCallback} (free-trial sheet).
 */
public class CelebrationDialogFragment extends DialogFragment implements View.OnClickListener {
    /** Purchase screen: finishes its activity on continue / back. */
    public CelebrationListener listener;
    /** Trial-offer sheet: closes when the celebration is done. */
    public TrialOfferListener callback;
    /** Free-trial sheet: closes when the celebration is dismissed. */
    public CelebrationListener onDismissCallback;
    /** The user agreed to a reminder before the free trial ends. */
    public boolean isFreeTrialNotificationEnable;
    /** PRO was unlocked from the onboarding trial. */
    public boolean isTempProFeatureSet;
    public boolean isFromTrialOffer;
    public boolean showGoogleSignIn;
    /** The confetti has been started (it runs once per dialog). */
    public boolean started;
    public ConfettiView confettiView;
    /** Confetti colours (ARGB). */
    public ArrayList<Integer> colors = new ArrayList<>(Arrays.asList(0xFFFCE18A, 0xFFFF726D, 0xFFF4306D, 0xFFB48DEF));
    private boolean closedNotified;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnKeyListener(new DialogKeyListener(this, 0));
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_celebration, container, false);
        confettiView = view.findViewById(R.id.confettiView);
        confettiView.colors = colors;
        TextView message = view.findViewById(R.id.txtCelebrationMessage);
        if (message != null) {
            if (isFreeTrialNotificationEnable) {
                message.setText(R.string.celebration_msg_trial_reminder);
            } else if (isTempProFeatureSet || isFromTrialOffer) {
                message.setText(R.string.celebration_msg_trial);
            } else {
                message.setText(R.string.celebration_msg_pro);
            }
        }
        View continueButton = view.findViewById(R.id.btnCelebrationContinue);
        if (continueButton != null) {
            continueButton.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (confettiView != null) {
            confettiView.post(new ActionRunnable(this, 3));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnCelebrationContinue) {
            if (listener != null) {
                listener.finishActivity();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (closedNotified) {
            return;
        }
        closedNotified = true;
        if (callback != null) {
            callback.onDone();
        }
        if (onDismissCallback != null) {
            onDismissCallback.finishActivity();
        }
    }
}
