package pl.allelin.p24lib;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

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

    private Map extractFormFields(org.jsoup.b.i page) {
        Map fields = new HashMap();
        org.jsoup.b.i mid = page.a("input[name=p24_id_sprzedawcy]").c();
        if (mid != null) {
            fields.put("merchant_id", mid.d("value"));
        }
        String s = page.a("input[name=p24_session_id]").c().d("value");
        String sp = null;
        // session id may carry a postfix separated by '|'
        String[] parts = s.split("\\|");
        if (parts.length == 2) {
            s = parts[0];
            sp = parts[1];
        }
        fields.put("session_id", s);
        if (sp != null) {
            fields.put("session_id_postfix", sp);
        }
        fields.put("order_id", page.a("input[name=p24_order_id]").c().d("value"));
        fields.put("order_id_full", page.a("input[name=p24_order_id_full]").c().d("value"));
        fields.put("amount", page.a("input[name=p24_kwota]").c().d("value"));
        fields.put("currency", page.a("input[name=p24_waluta]").c().d("value"));
        fields.put("status", page.a("input[name=p24_status]").c().d("value"));
        return fields;
    }

    protected Boolean verifyResponse(String... params) {
        try {
            String html = params[0];
            org.jsoup.b.i form = org.jsoup.g.a(html).b("flang");
            if (form == null) {
                return false;
            }
            String action = "";
            org.jsoup.b.i element = form.a("input[name=m_action]").c();
            if (element != null) {
                action = element.d("value");
            }
            String data = "";
            org.jsoup.b.i element2 = form.a("input[name=m_data]").c();
            if (element2 != null) {
                data = element2.d("value");
            }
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
            this.activity.showLoadingDialog2(Strings.PROCESSING);
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }
}
