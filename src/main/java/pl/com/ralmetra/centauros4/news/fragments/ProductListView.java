/*
 * Exposes a product list's settable column count and its item total.
 */
package pl.com.ralmetra.centauros4.news.fragments;

public interface ProductListView {
   int getColumns();
   void setColumns(int columns);
   int getTotal();
}
