/*
 * Holds the AppSession that MainActivity's showMember sets. setValue needs the main thread, and
 * observers receive the latest session, whose saldo may be masked.
 */
package app.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.exlusoft.otoreport.library.AppSession;

/**
 * The member's session as the home screen shows it.
 */
public class UserViewModel extends ViewModel {
    private final MutableLiveData<AppSession> userData = new MutableLiveData<>();

    public LiveData<AppSession> getUserData() {
        return userData;
    }

    public void setUserData(AppSession data) {
        userData.setValue(data);
    }
}
