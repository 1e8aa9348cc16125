/*
 * Validates and saves a new category password when the confirm control of a change-password dialog
 * is clicked. One listener class serves two owners. The first constructor takes a SettingsFragment
 * and sets type 0, the second takes a SettingsDialog and sets type 1, and onClick casts owner back
 * according to type. Both paths check, in order, the current password's length, its match with the
 * stored value, the new password's length and the confirmation. The first failing check marks its
 * field and shows a toast while the dialog stays open, and success stores the new password and
 * dismisses the dialog.
 */
package app.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.maxottactive.app.R;
import com.velvenor.app.ui.newSettings.SettingsDialog;

import java.util.Objects;

public final class ChangePasswordListener implements View.OnClickListener {
    public final EditText currentPassword;
    /**
     * Held as Object because it is either a SettingsFragment or a SettingsDialog; type says which,
     * and onClick casts it to that class without checking.
     */
    public final Object owner;
    public final EditText newPassword;
    public final EditText confirmPassword;
    public final AlertDialog dialog;
    /**
     * 0 selects the SettingsFragment path in onClick; every other value, including the 1 set by
     * the SettingsDialog constructor, falls to the default path.
     */
    public final int type;

    public ChangePasswordListener(EditText currentPassword, SettingsFragment owner, EditText newPassword, EditText confirmPassword, AlertDialog dialog) {
        type = 0;
        this.currentPassword = currentPassword;
        this.owner = owner;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.dialog = dialog;
    }

    public ChangePasswordListener(SettingsDialog owner, EditText currentPassword, EditText newPassword, EditText confirmPassword, AlertDialog dialog) {
        type = 1;
        this.owner = owner;
        this.currentPassword = currentPassword;
        this.newPassword = newPassword;
        this.confirmPassword = confirmPassword;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Set only when all four checks pass; it gates the save-and-dismiss step, so a failed
        // check leaves both the stored password and the open dialog untouched.
        boolean informUser = false;

        switch (type) {
            case 0:
                EditText currentPassword = this.currentPassword;
                SettingsFragment owner = (SettingsFragment) this.owner;
                EditText newPassword = this.newPassword;
                EditText confirmPassword = this.confirmPassword;
                AlertDialog dialog = this.dialog;

                int i = SettingsFragment.DEFAULT_FLAG;
                String passwordValue = currentPassword.getText().toString();
                // The length test runs before the comparison with the stored value, so a current
                // password of "ab" is reported as missing rather than as wrong.
                if (passwordValue.length() == 0  || passwordValue.length() < 3) {
                    currentPassword.setError("please write password");
                    Toast toast = Toast.makeText(owner.requireActivity(), "please write password", Toast.LENGTH_SHORT);
                    toast.show();
                } else if(!Objects.equals(owner.getHelper().getCategoryPassword(), currentPassword.getText().toString())) {
                    currentPassword.setError("wrong password");
                    Toast toast = Toast.makeText(owner.requireActivity(), "wrong password", Toast.LENGTH_SHORT);
                    toast.show();

                } else if(newPassword.getText().length() < 3) {
                    String message="The new password must be at least four letters";
                    newPassword.setError(message);
                    Toast toast = Toast.makeText(owner.requireActivity(), message, Toast.LENGTH_LONG);
                    toast.show();
                }else if(!Objects.equals(newPassword.getText().toString(), confirmPassword.getText().toString())){
                    String message="The password is not match";
                    confirmPassword.setError(message);
                    Toast toast = Toast.makeText(owner.requireActivity(), message, Toast.LENGTH_LONG);
                    toast.show();
                }else{
                    informUser = true;
                }
                if (informUser) {
                    // Writes through the fragment's AppPrefs helper; getHelper throws
                    // IllegalStateException if that helper was never assigned.
                    owner.getHelper().setCategoryPassword(newPassword.getText().toString());
                    Toast.makeText(owner.requireActivity(), "Password successfully changed", Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                }
                break;

            default:
                // Runs the same checks as the fragment path, but reads and writes through the
                // dialog's sessionManager and takes its messages from string resources rather than
                // fixed English text.
                SettingsDialog settingsDialog = (SettingsDialog) this.owner;
                EditText passwordchange = this.currentPassword;
                EditText newPasswordField = this.newPassword;
                EditText confirmPasswordField = this.confirmPassword;
                AlertDialog updateDialog = this.dialog;
                int INITIAL_STATE = SettingsDialog.INITIAL_STATE;
                {
                    // Starts true and is cleared by any failed check, the inverse of informUser
                    // above; because of the nesting, the new-password checks run only after the
                    // current password matches.
                    boolean changeDone = true;
                    if (passwordchange.getText().toString().length() == 0  || passwordchange.getText().toString().length() < 3) {
                        passwordchange.setError(settingsDialog.requireActivity().getResources().getString(R.string.write_password));
                        Toast t = Toast.makeText(settingsDialog.requireActivity(), settingsDialog.requireActivity().getResources().getString(R.string.write_password), Toast.LENGTH_SHORT);
                        t.show();
                        changeDone = false;
                    } else if (settingsDialog.sessionManager.getCategoryPassword().equals(passwordchange.getText().toString())) {
                        if (newPasswordField.getText().length() < 3) {
                            newPasswordField.setError(settingsDialog.requireActivity().getResources().getString(R.string.pass_validation));
                            Toast t = Toast.makeText(settingsDialog.requireActivity(), settingsDialog.requireActivity().getResources().getString(R.string.pass_validation), Toast.LENGTH_LONG);
                            t.show();
                            changeDone = false;
                        } else if (!newPasswordField.getText().toString().equals(confirmPasswordField.getText().toString())) {
                            confirmPasswordField.setError(settingsDialog.requireActivity().getResources().getString(R.string.pass_mismatch));
                            Toast t = Toast.makeText(settingsDialog.requireActivity(), settingsDialog.requireActivity().getResources().getString(R.string.pass_mismatch), Toast.LENGTH_LONG);
                            t.show();
                            changeDone = false;
                        }
                    } else {
                        passwordchange.setError(settingsDialog.requireActivity().getResources().getString(R.string.wrong_password));
                        Toast t = Toast.makeText(settingsDialog.requireActivity(), settingsDialog.requireActivity().getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT);
                        t.show();
                        changeDone = false;
                    }

                    if (changeDone) {
                        settingsDialog.sessionManager.setCategoryPassword(newPasswordField.getText().toString());
                        Toast.makeText(settingsDialog.requireActivity(), settingsDialog.requireActivity().getResources().getString(R.string.pass_changed), Toast.LENGTH_LONG).show();
                        updateDialog.dismiss();
                    }
                }
                break;
        }
    }
}
