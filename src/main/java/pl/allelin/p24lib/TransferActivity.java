/*
 * Runs a payment inside this screen. onCreate reads the PaymentConfig and TransactionData extras,
 * builds a row of buttons, a hidden notice and mainWebView, and then starts InitBankTask.
 * startPayment posts a signed form to the gateway. The result is built by onPaymentVerified,
 * finishWithoutVerification or confirmExit, which all end in finishWithResponse; it stores a
 * PaymentResponse under EXTRA_RESPONSE, where PaymentClient.parseResult reads it. Bank scripts and
 * the SMS parser report back through the BankCallback methods, which post UI work with
 * runOnUiThread. Lifecycle flags and loadingLock decide when dialogs may be shown.
 */
package pl.allelin.p24lib;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import pl.allelin.p24lib.bank.BankCallback;
import pl.allelin.p24lib.bank.BankConfigRegistry;
import pl.allelin.p24lib.bank.BankListActivity;
import pl.allelin.p24lib.bank.BankSession;
import pl.allelin.p24lib.bank.BankWebBridge;
import pl.allelin.p24lib.bank.sms.SmsReceiver;
import pl.allelin.p24lib.data.BankConfigStore;
import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.transfer.BankConfig;
import pl.allelin.p24lib.util.CryptoUtils;
import pl.allelin.p24lib.util.DensityUtils;
import pl.allelin.p24lib.util.DialogUtils;
import pl.allelin.p24lib.util.Logger;
import pl.allelin.p24lib.util.PreferenceStore;

/**
 * Ekran platnosci: strona transakcji bramki w mainWebView, strony bankow w bankWebView,
 * na koniec wynik (PaymentResponse) w EXTRA_RESPONSE.
 */
public class TransferActivity extends AppCompatActivity implements BankCallback {

    static String TAG = TransferActivity.class.getSimpleName();

    /**
     * Extra keys shared with PaymentClient, which is in the same package. createPaymentIntent
     * writes the first two and parseResult reads EXTRA_RESPONSE, so renaming a key here breaks
     * that handoff.
     */
    static final String EXTRA_CONFIG = "P24CONFIG";
    static final String EXTRA_TRANSACTION = "P24TRANSACTION";
    static final String EXTRA_RESPONSE = "P24RESPONSE";

    /**
     * Request code passed by openOptions; onActivityResult only reacts to results that carry it.
     */
    private static final int REQUEST_OPTIONS = 1;
    // BankListActivity's result when the mobile styles option changed
    private static final int RESULT_STYLES_CHANGED = 120;
    /**
     * setUserAgent applies this string to a chosen WebView so that its pages see a desktop browser
     * instead of the default WebView agent.
     */
    private static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/60.0.3112.113 Safari/537.36";

    /** Action run on the main page once the bank window is closed */
    interface PageCallback {
        void invoke(WebView view);
    }

    /**
     * Guards loadingShown. onResume reads the flag under this lock and shows the loading dialog
     * again, because showLoadingMessage does nothing while paused is set.
     */
    final Object loadingLock = new Object();
    boolean loadingShown;
    /**
     * While true, a back press ends the payment through finishWithoutVerification instead of
     * asking the user.
     */
    boolean verifying;
    boolean finished;
    boolean finishing;
    /**
     * Set in onPause and cleared in onResume; showLoadingMessage checks it.
     */
    boolean paused;
    boolean stopped;
    boolean mainPageLoaded;
    /**
     * Cleared by startPayment and onCancelConfirmed. When true, a back press offers a return to
     * the list of payment methods instead of the exit question.
     */
    boolean canReturnToBanks;
    boolean backFunctionExists;

    PaymentConfig paymentConfig;
    TransactionData payment;
    // address of the gateway: its pages get the gateway script, other pages are bank pages
    String returnUrl;
    /**
     * Cleared by startPayment so that nothing from an earlier attempt carries over.
     */
    String pendingUrl;

    WebView mainWebView;
    /**
     * Non-null while a bank window is open. onBackPressed, clearWebView and onActivityResult then
     * act on it instead of mainWebView.
     */
    WebView bankWebView;
    TransferWebViewClient webViewClient;
    ViewGroup rootLayout;
    View cancelButton;
    View reloadButton;
    // menu twins of the two buttons; this screen builds no menu, so they stay null
    MenuItem cancelMenuItem;
    MenuItem reloadMenuItem;
    /**
     * Shared by the close-bank button and onBackPressed, so both ways of closing a bank page run
     * the same code.
     */
    View.OnClickListener reloadClickListener;

    BankConfigRegistry bankRegistry;
    BankSession bankSession;
    BankSession smsBankSession;
    BankConfig bankConfig;
    BankConfigStore configStore;
    BankWebBridge bankRedirectHandler;
    /**
     * Final, so the same instance that startVerification registers is the one onDestroy
     * unregisters. smsReceiverRegistered prevents a second registration and an unregister call for
     * a receiver that was never registered, which Android rejects.
     */
    final SmsReceiver smsReceiver = new SmsReceiver();
    PageCallback pendingCallback;
    WebView pendingCallbackView;

    private boolean smsReceiverRegistered;
    /**
     * Cancelable dialog with a fixed loading text; loadingDialog2 is non-cancelable and takes its
     * message from the caller.
     */
    private ProgressDialog loadingDialog;
    private ProgressDialog loadingDialog2;
    private TextView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are expected exactly as createPaymentIntent puts them; the next line calls
        // getBaseUrl on the config without a null check.
        this.paymentConfig = (PaymentConfig) getIntent().getSerializableExtra(EXTRA_CONFIG);
        this.payment = (TransactionData) getIntent().getSerializableExtra(EXTRA_TRANSACTION);
        this.returnUrl = this.paymentConfig.getBaseUrl();
        setTitle(this.paymentConfig.getAppName());
        buildLayout();
        // Must come after buildLayout, because the bridge is given mainWebView and that field is
        // only set there.
        this.bankRedirectHandler = new BankWebBridge(this, this.mainWebView, this.paymentConfig);
        // Started last, once the layout and the bridge exist.
        new InitBankTask(this).execute(this);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void buildLayout() {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.rootLayout = layout;

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setText(Strings.CANCEL);
        cancel.setOnClickListener(new PaymentCancelClickListener(this));
        // Cancel and close-bank start hidden (GONE) and take no space until code elsewhere shows
        // them.
        cancel.setVisibility(View.GONE);
        buttons.addView(cancel);
        this.cancelButton = cancel;
        this.reloadClickListener = new BackButtonClickListener(this);
        Button closeBank = new Button(this);
        closeBank.setText(Strings.CLOSE_BANK);
        closeBank.setOnClickListener(this.reloadClickListener);
        closeBank.setVisibility(View.GONE);
        buttons.addView(closeBank);
        this.reloadButton = closeBank;
        // The options button is added only when at least one of the three stored-data or script
        // features is enabled.
        if (this.paymentConfig.isCredentialsStoreEnabled() || this.paymentConfig.isSmsReaderEnabled() || this.paymentConfig.isBankScriptsEnabled()) {
            Button options = new Button(this);
            options.setText(Strings.OPTIONS);
            options.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openOptions();
                }
            });
            buttons.addView(options);
        }
        layout.addView(buttons);

        this.errorView = new TextView(this);
        int padding = DensityUtils.dpToPx(this, 10);
        this.errorView.setPadding(padding, padding, padding, padding);
        this.errorView.setText(Strings.CLOSE_BANK_INFO);
        // Stays hidden until the gateway asks for the bank page to be closed (showErrorView).
        this.errorView.setVisibility(View.GONE);
        layout.addView(this.errorView);

        this.mainWebView = new WebView(this);
        this.webViewClient = new TransferWebViewClient(this);
        this.mainWebView.setWebViewClient(this.webViewClient);
        this.mainWebView.setWebChromeClient(new PaymentChromeClient(this));
        this.mainWebView.getSettings().setJavaScriptEnabled(true);
        this.mainWebView.getSettings().setSavePassword(false);
        this.mainWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With multiple windows supported, window.open calls from page scripts reach
        // PaymentChromeClient instead of loading in this same view.
        this.mainWebView.getSettings().setSupportMultipleWindows(true);
        // Page scripts reach JsBridge under the global name Android_Main.
        this.mainWebView.addJavascriptInterface(new JsBridge(this), "Android_Main");
        setupWebViewTouch(this.mainWebView);
        // MATCH_PARENT lets the WebView take all the vertical space left below the buttons and the
        // notice.
        this.mainWebView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(this.mainWebView);

        setContentView(layout);
    }

    /**
     * Sends the transaction to the gateway (trnDirect) and shows its page in mainWebView
     */
    void startPayment() throws Exception {
        // Resets the per-attempt state so that starting the payment again begins from a clean
        // slate.
        this.canReturnToBanks = false;
        this.backFunctionExists = false;
        this.pendingUrl = null;
        // The same merchant id is sent as both p24_merchant_id and p24_pos_id.
        String merchantId = String.valueOf(this.paymentConfig.getMerchantId());
        String amount = String.valueOf(this.payment.getAmount());
        StringBuilder post = new StringBuilder();
        addParam(post, "p24_merchant_id", merchantId);
        addParam(post, "p24_pos_id", merchantId);
        addParam(post, "p24_session_id", this.payment.getSessionId());
        addParam(post, "p24_amount", amount);
        addParam(post, "p24_currency", this.payment.getCurrency());
        addParam(post, "p24_description", this.payment.getDescription());
        addParam(post, "p24_email", this.payment.getEmail());
        addParam(post, "p24_client", this.payment.getClientName());
        addParam(post, "p24_address", this.payment.getAddress());
        addParam(post, "p24_zip", this.payment.getZip());
        addParam(post, "p24_city", this.payment.getCity());
        addParam(post, "p24_country", this.payment.getCountry());
        addParam(post, "p24_phone", this.payment.getPhone());
        addParam(post, "p24_language", this.payment.getLanguage());
        addParam(post, "p24_method", this.payment.getPaymentMethod());
        addParam(post, "p24_url_return", this.payment.getUrlReturn());
        addParam(post, "p24_url_status", this.payment.getUrlStatus());
        addParam(post, "p24_channel", String.valueOf(this.paymentConfig.getMethodFlags()));
        addParam(post, "p24_time_limit", String.valueOf(this.paymentConfig.getTimeout()));
        addParam(post, "p24_api_version", this.paymentConfig.getApiVersion());
        // The signature hashes the same strings that are posted, joined by "|" and followed by the
        // CRC key. For example, session "abc", merchant 1000, amount 250 and currency "PLN" with
        // key "k" give md5("abc|1000|250|PLN|k"), so any change in how amount or merchantId is
        // formatted changes the signature.
        addParam(post, "p24_sign", CryptoUtils.md5(this.payment.getSessionId() + "|" + merchantId + "|" + amount + "|"
                + this.payment.getCurrency() + "|" + this.paymentConfig.getCrcKey()));
        // The form body is posted as UTF-8 bytes to the trnDirect URL, and the gateway's reply is
        // loaded into mainWebView.
        this.mainWebView.postUrl(this.paymentConfig.getTrnDirectUrl(), post.toString().getBytes("UTF-8"));
    }

    /**
     * Appends name=value only when the value is neither null nor empty, so optional fields are
     * left out rather than sent blank. A '&' is placed only between pairs. Values are URL-encoded,
     * so ("a","1") followed by ("b","x y") gives "a=1&b=x+y".
     */
    private static void addParam(StringBuilder post, String name, String value) throws Exception {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        if (post.length() > 0) {
            post.append('&');
        }
        post.append(name).append('=').append(URLEncoder.encode(value, "UTF-8"));
    }

    /**
     * The gateway's end page (platnosc=koniec): reads and checks its result form
     */
    void handleHtml(String html) {
        // The page HTML is passed as the only element of the task's argument array, and this
        // activity is given as both the context and the callback.
        new BankPageVerifyTask(this, this, this.paymentConfig).execute(new String[]{html});
    }

    /**
     * Result form read: the encrypted (gateway-signed) data must be there and agree with the
     * plain form, and the form must belong to this transaction
     */
    void onPaymentVerified(Map formFields, Map paymentData) {
        // Starts as consistent only when paymentData has entries, this transaction has a session
        // id, and the form's session_id equals it.
        boolean consistent = !paymentData.isEmpty() && this.payment.getSessionId() != null && this.payment.getSessionId().equals(formFields.get("session_id"));
        // Every key found in both maps must have the same string form; keys present only in
        // paymentData do not count against the result. String.valueOf turns a missing value into
        // "null", so a null on one side matches only a null on the other.
        for (Object key : paymentData.keySet()) {
            if (formFields.containsKey(key) && !String.valueOf(formFields.get(key)).equals(String.valueOf(paymentData.get(key)))) {
                consistent = false;
            }
        }
        // The status stays UNKNOWN when the data disagree or when the status field is not an
        // integer. A missing status becomes "null", which fails to parse; " 0 " is trimmed and
        // parses as 0.
        PaymentStatus status = PaymentStatus.UNKNOWN;
        if (consistent) {
            try {
                status = PaymentStatus.fromCode(Integer.parseInt(String.valueOf(formFields.get("status")).trim()));
            } catch (NumberFormatException e) {
                Logger.logException(e);
            }
        }
        // The form's order_id becomes the response token, and RESULT_OK is returned even when the
        // status is UNKNOWN.
        finishWithResponse(status, (String) formFields.get("order_id"), RESULT_OK);
    }

    /**
     * End of payment with verification turned off: the result is only known to the shop
     */
    void finishWithoutVerification() {
        // RESULT_OK with ERR104 tells the caller the flow ended but its outcome could not be read
        // here.
        finishWithResponse(PaymentStatus.ERR104, null, RESULT_OK);
    }

    /**
     * The user confirmed leaving the payment
     */
    void confirmExit() {
        // RESULT_CANCELED lets the caller tell a user exit apart from the other endings.
        finishWithResponse(PaymentStatus.ERR161, null, RESULT_CANCELED);
    }

    /**
     * setResult has to run before finish, so that the Intent holding EXTRA_RESPONSE is the one
     * returned to the caller. The timestamp records when this screen finished.
     */
    private void finishWithResponse(PaymentStatus status, String token, int resultCode) {
        PaymentResponse response = new PaymentResponse();
        response.setResult(status);
        response.setStatusCode(status.code);
        response.setToken(token);
        response.setTimestamp(System.currentTimeMillis());
        Intent data = new Intent();
        data.putExtra(EXTRA_RESPONSE, response);
        setResult(resultCode, data);
        finish();
    }

    /**
     * A bank page with a session is open: listen for the bank's SMS code
     */
    void startVerification() {
        // Registers at most once, and only when the SMS reader option is enabled; onDestroy undoes
        // it.
        if (this.paymentConfig.isSmsReaderEnabled() && !this.smsReceiverRegistered) {
            registerReceiver(this.smsReceiver, new IntentFilter(SmsReceiver.ACTION));
            this.smsReceiverRegistered = true;
        }
    }

    void showLoadingMessage() {
        // Does nothing while paused; onResume calls this again if loadingShown is still set. The
        // dialog is created once and then reused.
        if (isFinishing() || this.paused) {
            return;
        }
        if (this.loadingDialog == null) {
            this.loadingDialog = new ProgressDialog(this);
            this.loadingDialog.setMessage(Strings.LOADING);
        }
        if (!this.loadingDialog.isShowing()) {
            this.loadingDialog.show();
        }
    }

    void showLoadingDialog(String message) {
        if (isFinishing()) {
            return;
        }
        // Created once as non-cancelable; its message is replaced on every call.
        if (this.loadingDialog2 == null) {
            this.loadingDialog2 = new ProgressDialog(this);
            this.loadingDialog2.setCancelable(false);
        }
        this.loadingDialog2.setMessage(message);
        if (!this.loadingDialog2.isShowing()) {
            this.loadingDialog2.show();
        }
    }

    void hideLoadingDialog() {
        if (this.loadingDialog2 != null && this.loadingDialog2.isShowing()) {
            this.loadingDialog2.dismiss();
        }
    }

    /**
     * Closes both dialogs; onDestroy calls it so that neither outlives the activity.
     */
    void dismissLoading() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        hideLoadingDialog();
    }

    void showError(String message) {
        DialogUtils.showMessageDialog(this, message, Strings.APP_NAME, new DismissClickListener(this));
    }

    /** The gateway asks to close the bank page */
    void showErrorView() {
        this.errorView.setVisibility(View.VISIBLE);
    }

    void hideErrorView() {
        this.errorView.setVisibility(View.GONE);
    }

    void showReloadDialog(WebView view, String url) {
        if (isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the user must choose retry or cancel.
        builder.setCancelable(false);
        builder.setTitle(Strings.APP_NAME);
        builder.setMessage(Strings.CONNECTION_ERROR);
        builder.setPositiveButton(Strings.RETRY, new RetryLoadListener(this, view, url));
        builder.setNegativeButton(Strings.CANCEL, new FinishActivityListener(this));
        builder.show();
    }

    /** Shows or hides the progress of returning to the payment methods */
    void showCancelDialog(boolean show) {
        if (show) {
            showLoadingDialog(Strings.PROCESSING);
        } else {
            hideLoadingDialog();
        }
    }

    void onCancelDialogShown() {
        dismissLoading();
    }

    /** Back to the list of payment methods */
    void onCancelConfirmed() {
        // Cleared before ExitDialogListener runs. Its onClick is called directly, with no dialog
        // and a null dialog argument.
        this.canReturnToBanks = false;
        new ExitDialogListener(this, true).onClick(null, 0);
    }

    /** Hides the browser's error page of the failed view */
    void clearWebView() {
        (this.bankWebView != null ? this.bankWebView : this.mainWebView).loadUrl("data:text/plain;utf-8,");
    }

    void setUserAgent(WebView view) {
        view.getSettings().setUserAgentString(DESKTOP_USER_AGENT);
    }

    void setupWebViewTouch(WebView view) {
        view.setOnTouchListener(new FocusOnTouchListener(this));
    }

    /** Options screen with the banks whose login data is saved */
    private void openOptions() {
        // Keeps only the sessions for which BankConfigStore.load returns data; a missing file or a
        // failed decryption gives null, so that bank is left out. If the registry or the store is
        // still null, the options screen opens with an empty list.
        ArrayList saved = new ArrayList();
        if (this.bankRegistry != null && this.configStore != null) {
            for (Object session : this.bankRegistry.getConfigs()) {
                if (this.configStore.load((BankSession) session, this) != null) {
                    saved.add(session);
                }
            }
        }
        Intent intent = new Intent(this, BankListActivity.class);
        intent.putExtra("CONFIG_LIST", saved);
        // The literal key equals EXTRA_CONFIG.
        intent.putExtra("P24CONFIG", this.paymentConfig);
        startActivityForResult(intent, REQUEST_OPTIONS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the mobile styles option has changed, the open bank page is reloaded, or the
        // gateway page if no bank is open.
        if (requestCode == REQUEST_OPTIONS && resultCode == RESULT_STYLES_CHANGED) {
            (this.bankWebView != null ? this.bankWebView : this.mainWebView).reload();
        }
    }

    @Override
    public void onBackPressed() {
        // The order of checks matters: an unread end page ends the payment, an open bank page is
        // closed, and only after that does the user get the return-to-methods question or the exit
        // question.
        if (this.verifying) {
            // the end page was reached but its result could not be read
            finishWithoutVerification();
        } else if (this.bankWebView != null) {
            // Runs the close-bank button's listener with a null view.
            this.reloadClickListener.onClick(null);
        } else if (this.canReturnToBanks) {
            DialogUtils.showConfirmDialog(this, Strings.CONFIRM_BACK_TO_METHODS, Strings.CONFIRM, Strings.YES, new ExitDialogListener(this, true), Strings.NO, null);
        } else {
            DialogUtils.showConfirmDialog(this, Strings.CONFIRM_EXIT, Strings.CONFIRM, Strings.YES, new DialogActionListener(this), Strings.NO, null);
        }
    }

    @Override
    public void finish() {
        // Set before super.finish so that other code can tell a deliberate finish apart from other
        // cases.
        this.finishing = true;
        super.finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.stopped = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        this.paused = false;
        synchronized (this.loadingLock) {
            if (this.loadingShown) {
                showLoadingMessage();
            }
        }
    }

    @Override
    protected void onPause() {
        // Set before super.onPause so that no new loading dialog is shown from this point on.
        this.paused = true;
        super.onPause();
    }

    @Override
    protected void onStop() {
        this.stopped = true;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        // Unregisters only a receiver that was actually registered.
        if (this.smsReceiverRegistered) {
            unregisterReceiver(this.smsReceiver);
            this.smsReceiverRegistered = false;
        }
        super.onDestroy();
    }

    // BankCallback: called by the bank scripts (JS thread) and the SMS parser

    @Override
    public void onMessage(BankSession session, final String message) {
        // Dialogs must be created on the UI thread, so the message is posted there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogUtils.showMessageDialog(TransferActivity.this, message, Strings.APP_NAME, null);
            }
        });
    }

    /**
     * "login": the login typed into the bank's form (offer to save it), "plugin": transfer details for the plugin page
     */
    @Override
    public void onResult(BankSession session, final String name, final String value) {
        // "plugin" values are handled on the calling thread; "login" is posted to the UI thread
        // because it builds dialogs. Any other name is ignored.
        if ("plugin".equals(name)) {
            new PluginParamsReceiver(this).onPasswordReceived(value);
        } else if ("login".equals(name)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    askToSaveLogin(value);
                }
            });
        }
    }

    @Override
    public void onError(BankSession session, final String error) {
        Logger.info(TAG, "bank error: " + error);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showError(error);
            }
        });
    }

    @Override
    public void onFinished() {
        // SmsPasswordParser and LoginFormBridge forward their onFinished here when this activity
        // is their listener; the work is posted to the UI thread.
        runOnUiThread(new SyncUpdateRunnable(this));
    }

    private void askToSaveLogin(String login) {
        // Nothing is offered when the credential store is disabled, no bank session is active, or
        // the login is empty.
        if (!this.paymentConfig.isCredentialsStoreEnabled() || this.bankSession == null || TextUtils.isEmpty(login)) {
            return;
        }
        int action = PreferenceStore.getCredentialsAction(this);
        // When no choice has been stored (0) and saving is not on by default, the user is first
        // asked whether to save login data at all, and this login is dropped.
        if (action == 0 && !this.paymentConfig.isCredentialsDefault()) {
            // not decided yet: ask whether to save login data at all
            DialogUtils.showConfirmDialog(this, Strings.SAVE_LOGIN_DATA + "?", Strings.CONFIRM, Strings.YES, new ShowOptionOneListener(this), Strings.NO, new ShowOptionTwoListener(this));
            return;
        }
        // Choice 2 never asks. A login equal to the one already loaded for this bank is not
        // offered again.
        if (action == 2 || (this.bankConfig != null && login.equals(this.bankConfig.login))) {
            return;
        }
        // Carries the typed login; ConfirmInputListener receives it together with the password
        // field.
        BankConfig formField = new BankConfig();
        formField.login = login;
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dpToPx(this, 10);
        form.setPadding(padding, 0, padding, 0);
        EditText passwordText = new EditText(this);
        passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        form.addView(passwordText);
        CheckBox showPassword = new CheckBox(this);
        showPassword.setText(Strings.SHOW_PASSWORD);
        // The checkbox switches the password field between masked and visible text.
        showPassword.setOnCheckedChangeListener(new PasswordVisibilityListener(this, passwordText));
        form.addView(showPassword);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(Strings.SAVE_LOGIN_DATA);
        builder.setMessage(Strings.SAVE_LOGIN_QUESTION);
        builder.setView(form);
        builder.setPositiveButton(Strings.YES, new ConfirmInputListener(this, passwordText, formField));
        builder.setNegativeButton(Strings.NO, new NoOpClickListener(this));
        builder.show();
    }
}
