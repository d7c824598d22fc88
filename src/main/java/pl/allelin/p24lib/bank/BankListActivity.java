package pl.allelin.p24lib.bank;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
  private int initialMobileStyle;
  List configList = new ArrayList();
  private PaymentConfig config;

  public BankListActivity() {}

  private void buildLayout() {
    LinearLayout layout = new LinearLayout(this);
    LayoutParams margin = new LayoutParams(-1, -1);
    layout.setLayoutParams(margin);
    layout.setOrientation(1);
    int margin1 = DensityUtils.dpToPx(this, 10);
    this.smsBox = new CheckBox(this);
    this.smsBox.setLayoutParams(new LayoutParams(-2, -2));
    this.smsBox.setText(Strings.AUTO_PASTE_SMS);
    ((LayoutParams) this.smsBox.getLayoutParams()).setMargins(margin1, margin1, margin1, 0);
    layout.addView(this.smsBox);
    this.credentialsBox = new CheckBox(this);
    this.credentialsBox.setLayoutParams(new LayoutParams(-2, -2));
    this.credentialsBox.setText(Strings.SAVE_LOGIN_DATA);
    ((LayoutParams) this.credentialsBox.getLayoutParams()).setMargins(margin1, margin1, margin1, margin1);
    layout.addView(this.credentialsBox);
    this.mobileStylesBox = new CheckBox(this);
    this.mobileStylesBox.setLayoutParams(new LayoutParams(-2, -2));
    this.mobileStylesBox.setText(Strings.USE_MOBILE_STYLES);
    ((LayoutParams) this.mobileStylesBox.getLayoutParams()).setMargins(margin1, margin1, margin1, margin1);
    layout.addView(this.mobileStylesBox);
    TextView listLabel = new TextView(this);
    listLabel.setLayoutParams(new LayoutParams(-1, -2));
    listLabel.setGravity(1);
    listLabel.setText(Strings.SAVED_LOGIN_DATA);
    listLabel.setTextAppearance(this, android.R.style.TextAppearance_Medium);
    int margin2 = DensityUtils.dpToPx(this, 5);
    ((LayoutParams) listLabel.getLayoutParams()).setMargins(0, margin2, 0, margin2);
    layout.addView(listLabel);
    FrameLayout listLayout = new FrameLayout(this);
    listLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    this.listView = new ListView(this);
    this.listView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
    listLayout.addView(this.listView);
    TextView emptyView = new TextView(this);
    emptyView.setLayoutParams(new LayoutParams(-1, -1));
    emptyView.setGravity(17);
    emptyView.setText(Strings.NO_SAVED_DATA);
    listLayout.addView(emptyView);
    layout.addView(listLayout);
    this.listView.setEmptyView(emptyView);
    this.setContentView(layout);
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

    this.credentialsBox.setChecked(isCredentialsChecked);
    this.credentialsBox.setOnCheckedChangeListener(new BankListFlagListener(this));
    int actionSms = PreferenceStore.getSmsAction(this);
    this.smsBox.setChecked(actionSms == 1);
    this.smsBox.setOnCheckedChangeListener(new BankListNoticeListener(this));
    int mobileStylesAction = PreferenceStore.getMobileStyles(this);
    boolean isMobileStylesChecked = mobileStylesAction == 0;
    this.mobileStylesBox.setChecked(isMobileStylesChecked);
    this.mobileStylesBox.setOnCheckedChangeListener(new BankListOptionListener(this));
    if (this.config == null || !this.config.isSmsReaderEnabled()) {
      this.smsBox.setVisibility(8);
    }

    if (this.config == null || !this.config.isCredentialsStoreEnabled()) {
      this.credentialsBox.setVisibility(8);
      listLabel.setVisibility(8);
      listLayout.setVisibility(8);
    }

    if (this.config == null || !this.config.isBankScriptsEnabled()) {
      this.mobileStylesBox.setVisibility(8);
    }

  }

  private void initAdapter() {
    this.adapter = new BankListAdapter(this);
    this.listView.setAdapter(this.adapter);
  }

  @Override
  public void finish() {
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
    this.configList = (List)this.getIntent().getSerializableExtra("CONFIG_LIST");
    this.config = (PaymentConfig)this.getIntent().getSerializableExtra("P24CONFIG");
    this.setTitle(Strings.OPTIONS);
    this.buildLayout();
    this.initAdapter();
    this.initialMobileStyle = PreferenceStore.getMobileStyles(this);
  }
}
