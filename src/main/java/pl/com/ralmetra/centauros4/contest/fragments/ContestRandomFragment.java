/*
 * Shows a horizontal list of contest entries loaded from the server. onCreate injects
 * contestService and contestInfoStore from the app component. onCreateView inflates the layout,
 * binds the views and builds the adapter with the URL held in settings. onViewCreated then starts
 * loadContests, which shows the progress bar, appends the results to the adapter and hides the bar
 * again in onComplete. The pending request is kept in contestsCall so that onDestroyView can
 * cancel it, and navigator, taken from the host in onAttach, is told about load errors.
 */
package pl.com.ralmetra.centauros4.contest.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.CentaurosApp;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.basic.api.ContestApi;
import pl.com.ralmetra.centauros4.basic.net.ApiResponseCallback;
import pl.com.ralmetra.centauros4.basic.net.ResponseHost;
import pl.com.ralmetra.centauros4.basic.prefs.AppSettings;
import pl.com.ralmetra.centauros4.contest.adapter.ContestInfoAdapter;
import pl.com.ralmetra.centauros4.contest.model.ContestInfo;
import pl.com.ralmetra.centauros4.menu.listeners.MenuListener;

import retrofit2.Call;
import retrofit2.Response;

public class ContestRandomFragment extends FabMenuFragment {

	ContestApi contestService;
	AppSettings contestInfoStore;

	MenuListener navigator;
	@Bind(R.id.contest_random_list) RecyclerView recyclerView;
	@Bind(R.id.contest_progress_bar) ProgressBar progressBar;

	ContestInfoAdapter adapter;
	/**
	 * Holds only the latest request; each loadContests call overwrites it, so onDestroyView can
	 * cancel only the most recent one.
	 */
	Call<ContestInfo.ListServerResponse> contestsCall;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Injection has to happen here, before onCreateView, because building the adapter reads
		// contestInfoStore.
		CentaurosApp.get(getActivity()).getAppComponent().inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_contest_random, null);
		ButterKnife.bind(this, view);

		// The adapter is created fresh each time the view is created. Results from an earlier view
		// are therefore not carried over, even though onSuccess appends.
		adapter = new ContestInfoAdapter(getActivity(), contestInfoStore.getUrl());
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
		recyclerView.setAdapter(adapter);
		return view;
	}

	@Override
    public void onAttach(Context context) {
		// The host context must implement MenuListener, otherwise this cast throws
		// ClassCastException when the fragment attaches.
		navigator = (MenuListener)context;
		super.onAttach(context);
	}

	@Override
	public void onDestroyView() {
		if (contestsCall != null) {
			contestsCall.cancel();
		}
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		// navigator is cleared before super.onDetach(). It is read only in showWarnings.
		navigator = null;
		super.onDetach();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The request starts only after the views are bound, because loadContests immediately
		// touches progressBar and the adapter.
		loadContests();
	}

	public void loadContests() {
		// The bar is made visible before the request is queued. The callback's onComplete is the
		// only place here that hides it again.
		progressBar.setVisibility(View.VISIBLE);
		contestsCall = contestService.getContests(10);
		// The hosting activity must also implement ResponseHost for this cast to succeed.
		contestsCall.enqueue(new ApiResponseCallback<ContestInfo.ListServerResponse>((ResponseHost)getActivity()) {
						  @Override
						  public void onSuccess(ContestInfo.ListServerResponse results,
												  Response<ContestInfo.ListServerResponse> response,
												  Call<ContestInfo.ListServerResponse> call) {
							  // Items are appended, not replaced. notifyDataSetChanged() is what makes the list
							  // redraw.
							  adapter.getItems().addAll(results.getValue());
							  adapter.notifyDataSetChanged();
						  }

						  @Override
						  public void showWarnings(ContestInfo.ListServerResponse results, List<String> warnings) {
							  // The response can arrive after onDetach has set navigator to null,
							  // so the error is reported only while the fragment is attached.
							  if (navigator != null) {
								  navigator.onLoadError();
							  }
						  }

						  @Override
						  public void onFailure(Call<ContestInfo.ListServerResponse> call, Throwable t) {
							  // A call cancelled in onDestroyView is sent again from onViewCreated.
							  if (!call.isCanceled())
								  super.onFailure(call, t);
						  }

						  @Override
						  public void onComplete() {
							  super.onComplete();
							  // Runs after the base onComplete handling and hides the bar whatever
							  // onSuccess or showWarnings did.
							  progressBar.setVisibility(View.GONE);
						  }
					  });
	}
}
