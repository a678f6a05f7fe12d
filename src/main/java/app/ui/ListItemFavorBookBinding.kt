/*
 * Book item binding that inflates the list item layout.
 */
package app.ui

import android.view.ViewGroup
import com.nw.cleansite.R

class ListItemFavorBookBinding(parent: ViewGroup) : BookItemBinding(R.layout.list_item_favor_book, parent)
