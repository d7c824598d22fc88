/*
 * Base Retrofit callback that turns server replies into UI feedback for a ResponseHost. On HTTP
 * 200 the body's success, error and warning flags route the reply to onSuccess and to snackbars;
 * any other status and any transport failure go to onFailure, which avoids stacking error dialogs
 * on an activity. onComplete runs last on both paths.
 */
package pl.com.ralmetra.centauros4.basic.net;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.Snackbar;
import android.view.View;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLException;

import pl.com.ralmetra.centauros4.basic.model.BaseServerResponse;
import pl.com.ralmetra.centauros4.basic.util.LineJoiner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiResponseCallback<T extends BaseServerResponse> implements Callback<T> {

  ResponseHost host;
  View view;
  Context context;

  /**
   * host may be null; then view and context stay null, and no snackbar or dialog appears.
   */
  public ApiResponseCallback(ResponseHost host) {
    this.host = host;
    if (host != null) {
      this.view = host.getView();
      this.context = host.getContext();
    }
  }

  @Override
  public void onResponse(Call<T> call, Response<T> response) {
    T body = response.body();

    // The flags are checked independently, so one body can reach onSuccess and both snackbars;
    // with none set, showErrors gets an empty list and shows nothing.
    if (response.code() == 200) {
      if (body.isSuccess()) {
        onSuccess(body, response, call);
      }
      if (body.isError()) {
        showErrors(body, body.getErrors());
      }
      if (body.isWarning()) {
        showWarnings(body, body.getWarnings());
      }
      if (!body.isSuccess() && !body.isError() && !body.isWarning()) {
        showErrors(body, new ArrayList<String>());
      }
    } else {
      // Returns early because onFailure itself calls onComplete; a 500 reply becomes the message
      // HTTP code 500.
      onFailure(call, new Throwable("HTTP code " + response.code()));
      return;
    }

    onComplete();
  }

  @Override
  public void onFailure(Call<T> call, Throwable t) {
    t.printStackTrace();

    if (host != null) {

      ErrorDialogFragment dialogFragment = new ErrorDialogFragment();
      String msg =
          t instanceof UnknownHostException ? "Sprawdź połączenie z internetem" : "Spróbuj ponownie później";
      dialogFragment.setMessage(msg);

      // With no activity there is no fragment manager, so the dialog is shown directly and any
      // exception is only printed.
      if (host.getActivity() == null) {
        try {
          dialogFragment.onCreateDialog(null).show();
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      } else {
        try {
          // Skipped when the host already records a dialog, the failure is an SSLException, or a
          // fragment tagged ApiErrorDialog exists, so parallel failures do not stack dialogs.
          if (host.getErrorDialog() == null && !(t instanceof SSLException)
              && host.getActivity().getSupportFragmentManager().findFragmentByTag("ApiErrorDialog") == null) {
            host.setErrorDialog(dialogFragment);
            // Clearing the record on dismiss lets the next failure show a dialog again.
            dialogFragment.setDismissListener(new DialogInterface.OnDismissListener() {
              @Override public void onDismiss(DialogInterface dialog) {
                if (host != null) {
                  host.setErrorDialog(null);
                }
              }
            });

            dialogFragment.show(host.getActivity().getSupportFragmentManager(), "ApiErrorDialog");
          }
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
    }

    onComplete();
  }

  public abstract void onSuccess(T body, Response<T> response, Call<T> call);

  public void onComplete() {

  }

  public void showErrors(T body, List<String> errors) {
    if (errors.size() > 0 && view != null) {
      Snackbar.make(view, LineJoiner.join(errors), Snackbar.LENGTH_LONG)
          .setAction("zamknij", null)
          .show();
    }
  }

  public void showWarnings(T body, List<String> warnings) {
    if (warnings.size() > 0 && view != null) {
      Snackbar.make(view, "UWAGA! " + LineJoiner.join(warnings), Snackbar.LENGTH_LONG)
          .setAction("zamknij", null)
          .show();
    }
  }
}
