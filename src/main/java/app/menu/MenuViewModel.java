/*
 * Two LiveData values that the menu screen observes. The setters use setValue, so they must run on
 * the main thread; MainActivity's side menu writes the action through setAction.
 */
package app.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The side-menu action that the menu screen opens, and its loading state.
 */
public class MenuViewModel extends ViewModel {
    private final MutableLiveData<String> action = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public LiveData<String> getAction() {
        return action;
    }

    public void setAction(String value) {
        action.setValue(value);
    }

    public LiveData<Boolean> getLoading() {
        return loading;
    }

    public void setLoading(boolean value) {
        loading.setValue(value);
    }
}
