/*
 * Shows a grid of bank tiles for one payment tile and passes bank choices on to the host activity.
 * newInstance puts the banks and the tile into the argument bundle, onCreate reads them back, and
 * onCreateView inflates the layout and binds the recycler. onViewCreated then sizes the grid to
 * the screen width and attaches the adapter and a spacing decoration. The adapter is built from
 * the listener taken in onAttach and the two values read in onCreate, so it depends on the normal
 * lifecycle order: onAttach, then onCreate, then onCreateView, then onViewCreated.
 */
package pl.com.ralmetra.centauros4.checkout.fragmets;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.R;
import pl.com.ralmetra.centauros4.basic.fragments.FabMenuFragment;
import pl.com.ralmetra.centauros4.checkout.callbacks.BankListener;
import pl.com.ralmetra.centauros4.checkout.adapters.BankSelectionRecycleAdapter;
import pl.com.ralmetra.centauros4.checkout.model.Bank;
import pl.com.ralmetra.centauros4.checkout.model.PaymentTile;

public class BankSelectionFragment extends FabMenuFragment {

    /**
     * The keys "banks" and "paymentTile" must match the keys read in onCreate. Both values are
     * stored as Serializable, so they are still present in the arguments when the system recreates
     * the fragment.
     */
    public static BankSelectionFragment newInstance(ArrayList<Bank> banks, PaymentTile paymentTile) {
        BankSelectionFragment fragment = new BankSelectionFragment();

        Bundle args = new Bundle();
        args.putSerializable("banks", banks);
        args.putSerializable("paymentTile", paymentTile);

        fragment.setArguments(args);

        return fragment;
    }

    BankListener listener;
    ArrayList<Bank> banks;
    PaymentTile paymentTile;

    @Bind(R.id.bank_selection_recycler)
    RecyclerView bankSelectionRecycler;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Whatever getActivity() returns must implement BankListener, or this cast throws
        // ClassCastException.
        listener = (BankListener) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This needs arguments set by newInstance; on an instance built any other way
        // getArguments() returns null and this line throws.
        banks = (ArrayList<Bank>) getArguments().getSerializable("banks");
        paymentTile = (PaymentTile) getArguments().getSerializable("paymentTile");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bank_selection, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        int columnCount = calculateColumnCount();

        bankSelectionRecycler.setLayoutManager(new GridLayoutManager(getContext(), columnCount));
        // The listener, banks and paymentTile were all assigned in earlier lifecycle callbacks, so
        // none of them is still unset at this point.
        bankSelectionRecycler.setAdapter(new BankSelectionRecycleAdapter(listener, banks, paymentTile));
        // getItemOffsets writes the value 8 straight into outRect, so it is a raw pixel count, not
        // dp.
        bankSelectionRecycler.addItemDecoration(new SpacingItemDecoration(8));
    }

    // Number of bank tiles that fit across the screen width.
    private int calculateColumnCount() {
        // getDimension returns pixels as a float; the cast drops the fraction, so a width of
        // 300.7px becomes 300.
        int bankTileWidth = (int) getResources().getDimension(R.dimen.bank_tile_width);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        int width = size.x;
        // This uses integer division of the full display width in pixels. For example, a width of
        // 1080 and a tile width of 300 give 1080 / 300 = 3 columns, and the leftover 180px is
        // spread across the grid.
        return (int) Math.floor(width / bankTileWidth);
    }

    /**
     * This is an inner class rather than a static nested one, so each instance keeps a reference
     * to the fragment that created it.
     */
    public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        public SpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        // Only the first-row items get top spacing, so gaps between rows are not doubled.
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Each item gets the spacing on its left, right and bottom. With 8, two neighbouring
            // columns end up 16px apart, while rows are 8px apart because only bottoms add space
            // between them.
            outRect.left   = spacing;
            outRect.right  = spacing;
            outRect.bottom = spacing;

            // getChildAdapterPosition returns -1 for a view no longer tied to an adapter position;
            // the position >= 0 test gives such a view no top spacing.
            int position = parent.getChildAdapterPosition(view);
            // The cast relies on onViewCreated having set a GridLayoutManager. For example, with 3
            // spans, positions 0–2 get top spacing and position 3 gets 0.
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            if(position >= 0 && position < spanCount) {
                outRect.top = spacing;
            } else {
                outRect.top = 0;
            }
        }
    }
}
