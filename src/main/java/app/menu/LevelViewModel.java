package app.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.exlusoft.otoreport.library.AppSession;

/**
 * The member's session for the menu screen, which filters its items by the level.
 */
public class LevelViewModel extends ViewModel {
    private final MutableLiveData<AppSession> session = new MutableLiveData<>();

    public LiveData<AppSession> getSession() {
        return session;
    }

    public void setSession(AppSession data) {
        session.setValue(data);
    }
}
