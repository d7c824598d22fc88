/*
 * Inspects a returned HTML page off the UI thread: it parses the form with id flang, and when that
 * form's m_action input reads verify, it collects the hidden p24 inputs and decrypts m_data with
 * the config's public key. onPreExecute shows a loading dialog, doInBackground delegates to
 * verifyResponse, and onPostExecute passes the result to handleResult. On success, handleResult
 * dismisses the dialog and hands both maps to the target activity's onPaymentVerified. The error
 * field carries any exception from the background step to the UI step, where it is only logged.
 */
package pl.allelin.p24lib;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import pl.allelin.p24lib.transfer.TransferUtils;
import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.Logger;

class BankPageVerifyTask extends AsyncTask {
    final TransferActivity activity;
    private final PaymentConfig config;
    private Map paymentData = new HashMap();
    private Map formFields = new HashMap();
    private Exception error;
    private TransferActivity target;

    public BankPageVerifyTask(TransferActivity activity, TransferActivity target, PaymentConfig cfg) {
        this.activity = activity;
        this.target = target;
        this.config = cfg;
    }

    /**
     * Reads merchant, session, order, amount, currency and status values from hidden inputs. Only
     * the merchant input is optional: for any other missing input first() returns null, and the
     * attr call throws an exception that verifyResponse catches.
     */
    private Map extractFormFields(Element page) {
        Map fields = new HashMap();
        Element mid = page.select("input[name=p24_id_sprzedawcy]").first();
        if (mid != null) {
            fields.put("merchant_id", mid.attr("value"));
        }
        String s = page.select("input[name=p24_session_id]").first().attr("value");
        String sp = null;
        // session id may carry a postfix separated by '|'
        String[] parts = s.split("\\|");
        // Example: abc|7 gives session_id abc and session_id_postfix 7. A value with no '|', or
        // with more than one, is stored whole with no postfix.
        if (parts.length == 2) {
            s = parts[0];
            sp = parts[1];
        }
        fields.put("session_id", s);
        if (sp != null) {
            fields.put("session_id_postfix", sp);
        }
        fields.put("order_id", page.select("input[name=p24_order_id]").first().attr("value"));
        fields.put("order_id_full", page.select("input[name=p24_order_id_full]").first().attr("value"));
        fields.put("amount", page.select("input[name=p24_kwota]").first().attr("value"));
        fields.put("currency", page.select("input[name=p24_waluta]").first().attr("value"));
        fields.put("status", page.select("input[name=p24_status]").first().attr("value"));
        return fields;
    }

    /**
     * Returns false without setting error when the form is absent or the action is not verify. A
     * missing m_action or m_data input counts as an empty string.
     */
    protected Boolean verifyResponse(String... params) {
        try {
            String html = params[0];
            Element form = Jsoup.parse(html).getElementById("flang");
            if (form == null) {
                return false;
            }
            String action = "";
            Element element = form.select("input[name=m_action]").first();
            if (element != null) {
                action = element.attr("value");
            }
            String data = "";
            Element element2 = form.select("input[name=m_data]").first();
            if (element2 != null) {
                data = element2.attr("value");
            }
            // Fields are extracted before decryption, so a page that lacks a required input never
            // reaches decryptResponse.
            if (action.equals("verify")) {
                this.formFields = extractFormFields(form);
                this.paymentData = TransferUtils.decryptResponse(data, this.config.getPublicKey());
                return true;
            }
        } catch (Exception ex) {
            Logger.logException(ex);
            this.error = ex;
        }
        return false;
    }

    /**
     * Runs on the UI thread. When result is false and no exception was recorded, it only dismisses
     * the dialog.
     */
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        this.activity.dismissLoading();
        if (result.booleanValue()) {
            this.target.onPaymentVerified(this.formFields, this.paymentData);
        } else if (this.error != null) {
            Logger.logError(this.error.getLocalizedMessage(), this.error);
        }
    }

    @Override // android.os.AsyncTask
    protected Object doInBackground(Object[] objArr) {
        // Expects execute to receive String arguments, the first being the page HTML.
        return verifyResponse((String[]) objArr);
    }

    @Override // android.os.AsyncTask
    protected void onPostExecute(Object obj) {
        handleResult((Boolean) obj);
    }

    @Override // android.os.AsyncTask
    protected void onPreExecute() {
        super.onPreExecute();
        try {
            // A failure to show the dialog is only logged, so the background step still runs.
            this.activity.showLoadingDialog(Strings.PROCESSING);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
