package app.menu;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Whether the balance is hidden as "******". The change is posted, so it reaches the screen after
 * the click that asked for it has returned.
 */
public class SaldoViewModel extends ViewModel {
    private final MutableLiveData<Boolean> hidden = new MutableLiveData<>(false);

    public LiveData<Boolean> getHidden() {
        return hidden;
    }

    public void toggleSaldo() {
        hidden.postValue(!hidden.getValue());
    }
}
