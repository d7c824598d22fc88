/*
 * Wraps a dialog's negative-button listener: the optional delegate runs first, then the dialog is
 * cancelled, which also fires any cancel listener the dialog has.
 */
package pl.allelin.p24lib.util;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class NegativeButtonListener implements OnClickListener {
  final OnClickListener delegate;

  NegativeButtonListener(OnClickListener delegate) { this.delegate = delegate; }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    if (delegate != null) {
      delegate.onClick(dialog, which);
    }

    dialog.cancel();
  }
}
