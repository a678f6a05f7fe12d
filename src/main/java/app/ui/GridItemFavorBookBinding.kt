/*
 * Book item binding that inflates the grid item layout.
 */
package app.ui

import android.view.ViewGroup
import com.nw.cleansite.R

class GridItemFavorBookBinding(parent: ViewGroup) : BookItemBinding(R.layout.grid_item_favor_book, parent)
