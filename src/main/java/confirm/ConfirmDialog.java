/*
 * Shows a title-less payment confirmation dialog whose text, colours and button handlers come from
 * a Builder filled by chained setters. build() only wraps the Builder, and showDialog() reads its
 * fields at the moment it runs. Setter calls made on the same Builder afterwards therefore change
 * any dialog shown later. Each button passes its click and the dialog to the matching listener,
 * which decides whether to dismiss it.
 */
package confirm;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quaretix.R;

/**
 * Asks the user to confirm a payment: operator icon, amount, operator and number, with a
 * negative and a positive button in the given colours.
 */
public class ConfirmDialog {

    /**
     * Receives the clicked view and the dialog so the handler can dismiss it; the buttons never
     * close the dialog themselves.
     */
    public interface NegativeClickListener {
        void onClick(View view, Dialog dialog);
    }

    public interface PositiveClickListener {
        void onClick(View view, Dialog dialog);
    }

    public Builder builder;

    public ConfirmDialog(Builder builder) {
        this.builder = builder;
    }

    public void showDialog() {
        // A new Dialog is made on every call, so one ConfirmDialog can be shown several times.
        final Dialog dialog = new Dialog(builder.context);
        // Android requires window features to be requested before setContentView, so this order
        // must stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.confirm_dialog);

        // Without an icon, the ImageView keeps whatever image the layout gives it.
        if (builder.icon != null) {
            ((ImageView) dialog.findViewById(R.id.icon)).setImageDrawable(builder.icon);
        }
        ((TextView) dialog.findViewById(R.id.amount)).setText(builder.amount);
        ((TextView) dialog.findViewById(R.id.operator)).setText(builder.operatorName);
        ((TextView) dialog.findViewById(R.id.number)).setText(builder.number);

        Button negative = (Button) dialog.findViewById(R.id.negative);
        negative.setText(builder.negativeText);
        // The colour fields hold colour resource ids, resolved here against the context. An unset
        // field is 0 and resolves to no colour resource, so both colours must be set before
        // showDialog().
        negative.setBackgroundColor(ContextCompat.getColor(builder.context, builder.negativeColor));
        negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is read when the button is clicked and is called without a null
                // check, so it must be set before the user can press.
                builder.negativeListener.onClick(view, dialog);
            }
        });

        Button positive = (Button) dialog.findViewById(R.id.positive);
        positive.setText(builder.positiveText);
        positive.setBackgroundColor(ContextCompat.getColor(builder.context, builder.positiveColor));
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.positiveListener.onClick(view, dialog);
            }
        });

        dialog.show();
    }

    /**
     * Collects the dialog's values through setters that return this for chaining. Only the context
     * is taken by the constructor, and texts that are never set show as empty.
     */
    public static class Builder {
        public Context context;
        public Drawable icon;
        public String amount, operatorName, number, negativeText, positiveText;
        public int negativeColor, positiveColor;
        public NegativeClickListener negativeListener;
        public PositiveClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setAmount(String amount) {
            this.amount = amount;
            return this;
        }

        public Builder setOperatorName(String operatorName) {
            this.operatorName = operatorName;
            return this;
        }

        public Builder setNumber(String number) {
            this.number = number;
            return this;
        }

        public Builder setNegativeColor(int negativeColor) {
            this.negativeColor = negativeColor;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setNegativeListener(NegativeClickListener negativeListener) {
            this.negativeListener = negativeListener;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setPositiveColor(int positiveColor) {
            this.positiveColor = positiveColor;
            return this;
        }

        public Builder setPositiveListener(PositiveClickListener positiveListener) {
            this.positiveListener = positiveListener;
            return this;
        }

        public ConfirmDialog build() {
            return new ConfirmDialog(this);
        }
    }
}
