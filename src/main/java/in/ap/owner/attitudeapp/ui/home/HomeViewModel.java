package in.ap.owner.attitudeapp.ui.home;

import androidx.lifecycle.ViewModel;

/**
 * ViewModel of the Home screen. HomeFragment keeps a field of this type; the tone list it shows is
 * built in the fragment, so nothing is held here.
 */
public class HomeViewModel extends ViewModel {
}
