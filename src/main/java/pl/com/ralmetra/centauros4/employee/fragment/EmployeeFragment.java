/*
 * Shows the logged-in employee's name and their piggybank amount and date. onCreate injects the
 * session and API before any view exists, and onCreateView inflates the layout and binds the three
 * text views. onViewCreated then fills those views with placeholder text and queues a request. The
 * request's callback replaces the placeholders with the server's amount and date, or restores them
 * on failure. A button opens a fixed document link in an external viewer.
 */
package pl.com.ralmetra.centauros4.employee.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.api.EmployeeApi;
import pl.com.ralmetra.centauros4.basic.prefs.UserSession;
import pl.com.ralmetra.centauros4.employee.model.Piggybank;

import retrofit2.Call;
import retrofit2.Response;

public class EmployeeFragment extends FabMenuFragment {

	UserSession userSession;
	EmployeeApi piggybankApi;

	@Bind(R.id.employee_name) TextView nameTextView;
	@Bind(R.id.employee_value) TextView valueTextView;
	@Bind(R.id.employee_dateText) TextView dateTextView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Fills userSession and piggybankApi; onViewCreated reads both, so this must run before
		// the view is created.
		CentaurosApp.get(getActivity()).getAppComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_employee, container, false);
		// Assigns the @Bind fields; onViewCreated runs after this and dereferences them.
		ButterKnife.bind(this, view);

		return view;
	}

	@OnClick(R.id.employee_reg)
	public void onClickReg() {
		// ACTION_VIEW lets the system pick an app for the link; startActivity throws if no app can
		// handle it.
		Intent i = new Intent(Intent.ACTION_VIEW);
		i.setData(Uri.parse("http://www.shop.example/Portals/0/dokumenty/Regulamin-programu-testowego-CRM-dla-pracownikow-SDP.pdf"));
		startActivity(i);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// employee_name is a format string that takes the first name, then the last name.
		nameTextView.setText(String.format(getString(R.string.employee_name), userSession.getUser().getFirstName(),
				userSession.getUser().getLastName()));
		valueTextView.setText(R.string.employee_info_soon);
		// Placeholders stay until the request answers; the date text is rendered as HTML.
		dateTextView.setText(Html.fromHtml(String.format(getString(R.string.employee_info_soon_date))));

		// The object returned by getActivity() has to be a ResponseHost, or the cast throws before the
		// request is queued.
		piggybankApi.getPiggybank().enqueue(new ApiResponseCallback<Piggybank.ServerResponse>((ResponseHost) getActivity()) {
			@Override
			public void onSuccess(Piggybank.ServerResponse serverResponse, Response<Piggybank.ServerResponse> response,
					Call<Piggybank.ServerResponse> call) {

				// Any exception, such as getValue returning null, is printed and leaves the
				// placeholders in place.
				try{
					valueTextView.setText(serverResponse.getValue().getFormattedAmount());
					dateTextView.setText(Html.fromHtml(String.format(EmployeeFragment.this.getString(R.string.employee_info_date), serverResponse
							.getValue().getFormattedDate())));
				} catch (Exception e){
					e.printStackTrace();
				}

			}

			@Override
			public void showWarnings(Piggybank.ServerResponse serverResponse, List<String> warnings) {

			}

			@Override
			public void onFailure(Call<Piggybank.ServerResponse> call, Throwable t) {

				try {
					// On failure, the same placeholder texts set before the request are put back.
					valueTextView.setText(R.string.employee_info_soon);
					dateTextView.setText(Html.fromHtml(String.format(EmployeeFragment.this.getString(R.string.employee_info_soon_date))));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});

	}
}
