package app.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The menu that a banner asks the home screen to open, and whether banners turn by themselves.
 */
public class MainViewModel extends ViewModel {
    private final MutableLiveData<String> menuAction = new MutableLiveData<>();
    private final MutableLiveData<Boolean> autoScroll = new MutableLiveData<>();

    public LiveData<String> getMenuAction() {
        return menuAction;
    }

    public void setMenuAction(String action) {
        menuAction.setValue(action);
    }

    public LiveData<Boolean> getAutoScroll() {
        return autoScroll;
    }

    public void setAutoScroll(boolean active) {
        autoScroll.setValue(active);
    }
}
