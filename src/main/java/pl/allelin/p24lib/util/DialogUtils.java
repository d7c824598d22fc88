/*
 * Builds and shows AlertDialogs with one, two or three buttons, and returns them where the method
 * has a return type. The two-button and single-button forms wrap each listener, so a null listener
 * is allowed and the dialog is cancelled after the click. Null two-button labels fall back to
 * Strings.OK and Strings.CANCEL. The checkbox form places a CheckBox made by the caller as the
 * dialog's custom view and adjusts its look after the dialog is shown.
 */
package pl.allelin.p24lib.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import pl.allelin.p24lib.strings.Strings;

public class DialogUtils {

  public static AlertDialog showConfirmDialog(Context context,
      String message,
      String title,
      String btn1Txt,
      OnClickListener btn1listener,
      String btn2Txt,
      OnClickListener btn2listener) {
    // Delegates with no checkbox, so no custom view is set.
    return showConfirmDialogWithCheckBox(context, message, title, btn1Txt, btn1listener, btn2Txt, btn2listener, null);
  }

  public static AlertDialog showConfirmDialogWithCheckBox(Context context,
      String message,
      String title,
      String btn1Txt,
      OnClickListener btn1listener,
      String btn2Txt,
      OnClickListener btn2listener,
      CheckBox checkBox) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message);
    builder.setPositiveButton(btn1Txt == null ? Strings.OK : btn1Txt, new PositiveButtonListener(btn1listener));
    builder.setNegativeButton(btn2Txt == null ? Strings.CANCEL : btn2Txt, new NegativeButtonListener(btn2listener));
    // A null or empty title leaves the dialog without a title.
    if (title != null && !"".equals(title)) {
      builder.setTitle(title);
    }

    if (checkBox != null) {
      builder.setView(checkBox);
    }

    AlertDialog alert = builder.create();
    alert.show();
    if (checkBox != null) {
      // The lookup happens after show(), once the dialog's views exist; the view with this id must
      // be a TextView present in the shown dialog for the styling below to work.
      TextView view = (TextView) alert.findViewById(16908299);
      ViewGroup parent = (ViewGroup) view.getParent();
      // The checkbox takes the default color of the message text, so it matches the dialog body.
      checkBox.setTextColor(view.getTextColors().getDefaultColor());
      int padding = 15;
      // These paddings are raw pixels, not scaled by screen density.
      parent.setPadding(padding, 0, padding, 0);
      ViewGroup checkBoxParent = (ViewGroup) checkBox.getParent();
      padding = 10;
      checkBoxParent.setPadding(padding, 0, padding, 2);
    }

    return alert;
  }

  public static Dialog showMessageDialog(Context context, String message, String title, OnClickListener btn1listener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message).setPositiveButton(Strings.OK, new SingleButtonListener(btn1listener));
    if (title != null && !"".equals(title)) {
      builder.setTitle(title);
    }

    AlertDialog alert = builder.create();
    alert.show();
    return alert;
  }

  public static void showThreeButtonDialog(
      Context context,
      String message,
      String title,
      String positiveBtnLbl,
      OnClickListener btnPositiveListener,
      String btnNeutralLbl,
      OnClickListener btnNeutralListener,
      String btnNegativeLbl,
      OnClickListener btnNegativeListener) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setMessage(message);
    if (title != null && !"".equals(title)) {
      builder.setTitle(title);
    }

    AlertDialog alert = builder.create();
    // Listeners here are set directly without wrappers, and null labels are not replaced by
    // defaults.
    alert.setButton(-1, positiveBtnLbl, btnPositiveListener);
    alert.setButton(-3, btnNeutralLbl, btnNeutralListener);
    alert.setButton(-2, btnNegativeLbl, btnNegativeListener);
    alert.show();
  }
}
