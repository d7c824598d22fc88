/*
 * A registration screen where the user states how many children they have and fills in their
 * details. Kids from the API are shown read-only in one layout, and editable BabyInfoView rows for
 * the user's own children sit in another. The number of editable rows is picked from a
 * ChoiceDialogFragment. Arguments are read and filtered in onCreate, and rows are rebuilt from the
 * lists on every onResume. onPause and onClickNext copy the rows back into userChildren and pass
 * it to the host activity, which must implement CrmView or the cast in onCreate fails.
 */
package pl.com.ralmetra.centauros4.CRM.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import java.util.ArrayList;
import java.util.List;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.CRM.callbacks.CrmView;
import pl.com.ralmetra.centauros4.CRM.dialogs.ChoiceDialogFragment;
import pl.com.ralmetra.centauros4.CRM.enums.UserStatus;
import pl.com.ralmetra.centauros4.CRM.model.Kid;
import pl.com.ralmetra.centauros4.CRM.views.BabyInfoView;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.profile.model.UserLoyaltyProfile;

public class CrmOwnBabyFragment extends FabMenuFragment {

    @Bind(R.id.count)
    EditText childrenCountEditText;
    @Bind(R.id.children_linear_layout)
    LinearLayout childrenLinearLayout;
    @Bind(R.id.children_from_api_linear_layout)
    LinearLayout childrenFromApiLinearLayout;
    /**
     * The host activity, cast once in onCreate. It receives the kid list and the step changes.
     */
    private CrmView flowController;
    private ArrayList<Kid> kidsFromApi;

    private ArrayList<Kid> userChildren;
    /**
     * Index into buildCountOptions' list, not a child count. With no API kids, option i means i +
     * 1 editable rows; otherwise it means i rows. For example, 2 API kids give options "2" and
     * "3", and index 1 means one editable row for a total of 3.
     */
    private int selectedCount;

    private UserLoyaltyProfile loyaltyProfile;

    /**
     * These argument keys must match the ones read back in onCreate(Bundle). Both lists are later
     * filtered in place, so callers see the changes.
     */
    public static CrmOwnBabyFragment newInstance(
            UserLoyaltyProfile userProfile,
            ArrayList<Kid> kids,
            ArrayList<Kid> acceptedKids) {
        CrmOwnBabyFragment fragment = new CrmOwnBabyFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("userLoyaltyProfile", userProfile);
        arguments.putSerializable("kidsFromApi", kids);
        arguments.putSerializable("userChildren", acceptedKids);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        flowController = (CrmView) getActivity();

        if(getArguments()!=null);
        loyaltyProfile = (UserLoyaltyProfile) getArguments().getSerializable("userLoyaltyProfile");
        kidsFromApi = (ArrayList<Kid>) getArguments().getSerializable("kidsFromApi");
        userChildren = (ArrayList<Kid>) getArguments().getSerializable("userChildren");

        //keep only kids whose status matches the profile's Rossne status
        for (int i = 0;i < kidsFromApi.size();i++){
            Kid child = kidsFromApi.get(i);
            if(child.getStatus() != loyaltyProfile.getRossne().getStatus()){
                // After a removal, the next kid shifts into index i, so i-- keeps the loop from
                // skipping it. Example with profile status A and kids [A, B, B]: index 1 is
                // removed, the loop checks index 1 again, removes the second B, and ends with [A].
                kidsFromApi.remove(child);
                i--;
            }

        }
        for (int i = 0;i < userChildren.size();i++){
            Kid child = userChildren.get(i);
            if(child.getStatus() != loyaltyProfile.getRossne().getStatus()){
                userChildren.remove(child);
                i--;
            }
        }

        // Under InRossneCiaza no entered children are kept, even those that passed the filter.
        if(loyaltyProfile.getRossne().getStatus() == UserStatus.InRossneCiaza)
            userChildren.clear();


        // Picks the dialog index that matches the rows populateChildViews will build. With API
        // kids, each user child is one step above index 0. Without them, index 0 already means one
        // row, hence size - 1. With both lists empty it stays 0, matching the single blank row
        // added later.
        if (kidsFromApi.size() > 0)
            selectedCount = userChildren.size();
        else if (userChildren.size() > 0)
            selectedCount = userChildren.size() - 1;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rows are rebuilt from the lists on every resume, which is why onPause must write edits
        // back into userChildren first.
        populateChildViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // userChildren is replaced only when rows exist, and every row is taken whether or not
        // isValid passes. With no rows, the list from onCreate is passed on as it is.
        if (childrenLinearLayout.getChildCount() > 0) {
            userChildren.clear();
            for (int i = 0; i < childrenLinearLayout.getChildCount(); i++) {
                Kid kid = ((BabyInfoView) childrenLinearLayout.getChildAt(i)).getKid();
                kid.setStatus(UserStatus.InRossne);
                userChildren.add(kid);
            }
        }
        flowController.setKids(userChildren);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_crm_own_baby, container, false);
        // Fills the @Bind fields and attaches the click handlers. populateChildViews in onResume
        // relies on these fields being set here first.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items already in the menu, so only menu_crm's items remain.
        menu.clear();
        inflater.inflate(R.menu.menu_crm, menu);
    }

    @OnClick(R.id.count)
    public void onClickCount() {
        ChoiceDialogFragment dialog = new ChoiceDialogFragment();
        // The dialog opens on the current index. The listener rebuilds rows only when a different
        // option is picked.
        dialog.setSelectedIndex(selectedCount);
        dialog.setItems(buildCountOptions());
        dialog.setChoiceListener(new ChoiceDialogFragment.OnChoiceSelectedListener() {
            @Override
            public void onChoiceSelected(int selectedIndex) {

                if (selectedCount != selectedIndex) {
                    selectedCount = selectedIndex;
                    // Converts the index back into a row count, following the mapping described at
                    // selectedCount.
                    if (kidsFromApi.size() == 0)
                        adjustChildViews(selectedIndex + 1);
                    else
                        adjustChildViews(selectedIndex);
                }

            }
        });
        dialog.show(getChildFragmentManager(), "DIALOG");
    }

    @OnLongClick(R.id.count)
    public boolean onLongClickCount() {

        // Returning true consumes the long press, so onClickCount does not also run and open the
        // dialog.
        return true;
    }

    private CharSequence[] buildCountOptions() {
        List<String> options = new ArrayList<String>();

        // More than three API kids leaves one option, their own count, which maps to zero extra
        // rows. Otherwise the options run from the API count (or 1 when there are none) up to 3.
        // For example, 1 API kid gives "1", "2", "3", and 3 API kids give only "3".
        if (kidsFromApi.size() > 3) {
            options.add(String.valueOf(kidsFromApi.size()));
        }  else {
            int start;
            if(kidsFromApi.size() == 0)
                start = 1;
            else
                start = kidsFromApi.size();

            for (int i = start; i <= 3; i++) {
                options.add(String.valueOf(i));
            }
        }
        return options.toArray(new CharSequence[options.size()]);
    }

    private void populateChildViews() {
        // The count field shows both lists together, which equals the label of the option selected
        // in onCreate.
        childrenCountEditText.setText(String.valueOf(userChildren.size() + kidsFromApi.size()));
        childrenLinearLayout.removeAllViews();
        childrenFromApiLinearLayout.removeAllViews();

        //add currently added Rossne children
        for (Kid kid : kidsFromApi) {
            BabyInfoView kidView = new BabyInfoView(getContext(),null,getChildFragmentManager());

            kidView.setData(kid);
            // API kids are disabled so that only the user's own rows can be edited.
            kidView.setEnabled(false);
            childrenFromApiLinearLayout.addView(kidView);
        }
        //add local children
        if (userChildren.size() == 0 && kidsFromApi.size() == 0) {
            // With nothing to show, one blank row is added, which matches selectedCount 0 with no
            // API kids.
            adjustChildViews(1);
        } else {
            for (Kid kid : userChildren) {
                BabyInfoView kidView = new BabyInfoView(getContext(),null,getChildFragmentManager());
                kidView.setData(kid);
                childrenLinearLayout.addView(kidView);
            }
        }
    }

    private void adjustChildViews(int count) {
        // Rows are added blank at the end or removed from the end. Rows below index count keep
        // whatever the user has entered.
        childrenCountEditText.setText(String.valueOf(kidsFromApi.size() + count));
        if (count > childrenLinearLayout.getChildCount()) {
            for (int i = childrenLinearLayout.getChildCount(); i < count; i++) {
                BabyInfoView kidView = new BabyInfoView(getContext(),null,getChildFragmentManager());
                childrenLinearLayout.addView(kidView);
            }
        } else if (count < childrenLinearLayout.getChildCount()) {
            for (int i = childrenLinearLayout.getChildCount() - 1; i >= count; i--) {
                childrenLinearLayout.removeViewAt(i);
            }
        }
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        // userChildren is rebuilt from valid rows only, and it is cleared even when a row fails.
        // The flow advances only if every row passes isValid.
        userChildren.clear();
        boolean allValid = true;
        for (int i = 0; i < childrenLinearLayout.getChildCount(); i++) {
            if (!((BabyInfoView) childrenLinearLayout.getChildAt(i)).isValid()) {
                allValid = false;
            }
            else{
                Kid kid = ((BabyInfoView) childrenLinearLayout.getChildAt(i)).getKid();
                kid.setStatus(UserStatus.InRossne);
                userChildren.add(kid);
            }
        }
        if (allValid) {

            // The saved kids and the profile's getRossne() status both become InRossne, so the
            // onCreate filter keeps these kids if this profile is shown again.
            loyaltyProfile.getRossne().setStatus(UserStatus.InRossne);
            flowController.setKids(userChildren);
            flowController.goToStep(6);
        }
    }


}
