package app.menu;

import androidx.lifecycle.ViewModel;

/**
 * The menu screen's share of the home state; it holds nothing yet.
 */
public class HomeViewModel extends ViewModel {
}
