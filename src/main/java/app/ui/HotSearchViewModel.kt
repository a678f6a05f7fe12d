/*
 * ViewModel subclass that adds no state or methods.
 */
package app.ui

import androidx.lifecycle.ViewModel

class HotSearchViewModel : ViewModel()
