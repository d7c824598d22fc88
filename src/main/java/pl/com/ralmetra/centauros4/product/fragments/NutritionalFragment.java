/*
 * Shows nutritional data as table rows. newInstance stores a serializable ProductNutritional.List
 * under "productNutritionals". setupViews reads it back as an ArrayList and appends one TableRow
 * per entry to the inherited contentTableLayout. Each row holds five TextView cells, filled from
 * column 1 to column 5 of the entry.
 */
package pl.com.ralmetra.centauros4.product.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

import pl.com.ralmetra.centauros4.product.model.ProductNutritional;

public class NutritionalFragment extends AbstractExpandableContent {

    public static NutritionalFragment newInstance(ProductNutritional.List list) {
        Bundle arguments = new Bundle();
        NutritionalFragment fragment = new NutritionalFragment();
        arguments.putSerializable("productNutritionals", list);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    void setupViews() {
        try {
            // A failed cast, a missing bundle or a null list throws inside this try. The exception
            // is caught below and only printed, so rows added before the failure stay and the rest
            // are skipped. For example, an error on the third entry leaves two rows.
            ArrayList<ProductNutritional> productNutritionalArrayList = (ArrayList<ProductNutritional>) getArguments().getSerializable("productNutritionals");
            for(ProductNutritional productNutritional : productNutritionalArrayList){
                addRow(productNutritional);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    void setupData() {
        title.setText("Warto\u015bci od\u017cywcze");
    }


    private void addRow(ProductNutritional productNutritional){
        TableRow tableRow = new TableRow(getContext());
        // One LayoutParams object with fixed margins on all four sides is set on the row.
        TableRow.LayoutParams params = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT);
        params.setMargins(100,100,100,100);
        tableRow.setLayoutParams(params);

        TextView textView = new TextView(getContext());
        textView.setLayoutParams(params);
        textView.setText(productNutritional.getColumn1Text());

        // Every row gets exactly five cells in column order, whatever each column's text holds.
        tableRow.addView(createCell(productNutritional.getColumn1Text()));
        tableRow.addView(createCell(productNutritional.getColumn2Text()));
        tableRow.addView(createCell(productNutritional.getColumn3Text()));
        tableRow.addView(createCell(productNutritional.getColumn4Text()));
        tableRow.addView(createCell(productNutritional.getColumn5Text()));

        contentTableLayout.addView(tableRow);
    }

    /**
     * Each cell is a TextView with default styling and no layout params of its own.
     */
    private View createCell(String cellText){
        TextView textView = new TextView(getContext());
        textView.setText(cellText);
        return textView;
    }
}
