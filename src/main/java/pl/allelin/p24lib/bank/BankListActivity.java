/*
 * Shows the payment library's options screen: checkboxes for SMS auto-paste, saving login data and
 * mobile page styles, plus a list of saved logins with a label for when it is empty. onCreate
 * reads the payment config and a config list from the launching intent, builds the views, attaches
 * the list adapter and records the mobile-styles preference. finish reports back whether that
 * preference changed. Each checkbox starts from a value in PreferenceStore and passes later
 * changes to its own listener class.
 */
package pl.allelin.p24lib.bank;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.allelin.p24lib.PaymentConfig;
import pl.allelin.p24lib.strings.Strings;
import pl.allelin.p24lib.util.DensityUtils;
import pl.allelin.p24lib.util.PreferenceStore;

public class BankListActivity extends AppCompatActivity {
  private CheckBox smsBox;
  private CheckBox credentialsBox;
  private CheckBox mobileStylesBox;
  private ListView listView;
  BankListAdapter adapter;
  /**
   * Mobile-styles preference as it was when the screen opened; finish compares the current value
   * against it.
   */
  private int initialMobileStyle;
  /**
   * Replaced in onCreate by the intent's CONFIG_LIST extra, which is null if the intent lacks that
   * extra.
   */
  List configList = new ArrayList();
  private PaymentConfig config;

  public BankListActivity() {}

  private void buildLayout() {
    LinearLayout layout = new LinearLayout(this);
    LayoutParams margin = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    layout.setLayoutParams(margin);
    layout.setOrientation(LinearLayout.VERTICAL);
    // 10 dp converted to pixels for the checkbox margins; the SMS box gets no bottom margin, so it
    // sits closer to the box below it.
    int margin1 = DensityUtils.dpToPx(this, 10);
    this.smsBox = new CheckBox(this);
    this.smsBox.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    this.smsBox.setText(Strings.AUTO_PASTE_SMS);
    ((LayoutParams) this.smsBox.getLayoutParams()).setMargins(margin1, margin1, margin1, 0);
    layout.addView(this.smsBox);
    this.credentialsBox = new CheckBox(this);
    this.credentialsBox.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    this.credentialsBox.setText(Strings.SAVE_LOGIN_DATA);
    ((LayoutParams) this.credentialsBox.getLayoutParams()).setMargins(margin1, margin1, margin1, margin1);
    layout.addView(this.credentialsBox);
    this.mobileStylesBox = new CheckBox(this);
    this.mobileStylesBox.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    this.mobileStylesBox.setText(Strings.USE_MOBILE_STYLES);
    ((LayoutParams) this.mobileStylesBox.getLayoutParams()).setMargins(margin1, margin1, margin1, margin1);
    layout.addView(this.mobileStylesBox);
    TextView listLabel = new TextView(this);
    listLabel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    listLabel.setGravity(Gravity.CENTER_HORIZONTAL);
    listLabel.setText(Strings.SAVED_LOGIN_DATA);
    listLabel.setTextAppearance(this, android.R.style.TextAppearance_Medium);
    int margin2 = DensityUtils.dpToPx(this, 5);
    ((LayoutParams) listLabel.getLayoutParams()).setMargins(0, margin2, 0, margin2);
    layout.addView(listLabel);
    FrameLayout listLayout = new FrameLayout(this);
    listLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    this.listView = new ListView(this);
    this.listView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    listLayout.addView(this.listView);
    TextView emptyView = new TextView(this);
    emptyView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    emptyView.setGravity(Gravity.CENTER);
    emptyView.setText(Strings.NO_SAVED_DATA);
    listLayout.addView(emptyView);
    layout.addView(listLayout);
    // The ListView shows emptyView in its place while its adapter has no items.
    this.listView.setEmptyView(emptyView);
    this.setContentView(layout);
    // Stored credentials action: 0 uses the config's default (unchecked when there is no config),
    // 1 forces checked, and 2 or any other value leaves it unchecked.
    int actionCredentials = PreferenceStore.getCredentialsAction(this);
    boolean isCredentialsChecked;
    switch(actionCredentials) {
    case 0:
      isCredentialsChecked = this.config != null && this.config.isCredentialsDefault();
      break;
    case 1:
      isCredentialsChecked = true;
      break;
    case 2:
      isCredentialsChecked = false;
      break;
    default:
      isCredentialsChecked = false;
    }

    // The checked state is set before each listener is attached, so these starting values do not
    // fire the listeners.
    this.credentialsBox.setChecked(isCredentialsChecked);
    this.credentialsBox.setOnCheckedChangeListener(new BankListFlagListener(this));
    int actionSms = PreferenceStore.getSmsAction(this);
    // Only SMS action 1, which is also the stored default, checks the box.
    this.smsBox.setChecked(actionSms == 1);
    this.smsBox.setOnCheckedChangeListener(new BankListNoticeListener(this));
    int mobileStylesAction = PreferenceStore.getMobileStyles(this);
    // Mobile styles count as on when the stored value is 0, the default; DefaultBankSession uses
    // the same test before it injects custom CSS.
    boolean isMobileStylesChecked = mobileStylesAction == 0;
    this.mobileStylesBox.setChecked(isMobileStylesChecked);
    this.mobileStylesBox.setOnCheckedChangeListener(new BankListOptionListener(this));
    // Options that the config does not enable are hidden, not disabled; a null config hides all
    // three checkboxes and the saved-login list.
    if (this.config == null || !this.config.isSmsReaderEnabled()) {
      this.smsBox.setVisibility(View.GONE);
    }

    if (this.config == null || !this.config.isCredentialsStoreEnabled()) {
      this.credentialsBox.setVisibility(View.GONE);
      listLabel.setVisibility(View.GONE);
      listLayout.setVisibility(View.GONE);
    }

    if (this.config == null || !this.config.isBankScriptsEnabled()) {
      this.mobileStylesBox.setVisibility(View.GONE);
    }

  }

  private void initAdapter() {
    this.adapter = new BankListAdapter(this);
    this.listView.setAdapter(this.adapter);
  }

  @Override
  public void finish() {
    // Result 120 tells the caller that the mobile-styles preference changed while the screen was
    // open; otherwise the result is -1, the value of RESULT_OK.
    int mobileStyleValue = PreferenceStore.getMobileStyles(this);
    if (this.initialMobileStyle != mobileStyleValue) {
      this.setResult(120);
    } else {
      this.setResult(-1);
    }

    super.finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The config must be read before buildLayout, which uses it for checkbox defaults and
    // visibility.
    this.configList = (List)this.getIntent().getSerializableExtra("CONFIG_LIST");
    this.config = (PaymentConfig)this.getIntent().getSerializableExtra("P24CONFIG");
    this.setTitle(Strings.OPTIONS);
    this.buildLayout();
    // The adapter needs listView, which exists only after buildLayout has run.
    this.initAdapter();
    // Captured after the layout is built, so finish can detect a change made through the checkbox.
    this.initialMobileStyle = PreferenceStore.getMobileStyles(this);
  }
}
