/*
 * Text watcher that inserts a dash after the first two characters. When the user deletes that
 * dash, it also removes the adjacent character so the dash is not immediately appended again.
 * beforeTextChanged detects a single-character delete of a dash, and afterTextChanged performs the
 * extra delete and appends the dash. onTextChanged passes every new value to onValueChanged.
 */
package pl.com.ralmetra.centauros4.basic.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

public abstract class SeparatorTextWatcher implements TextWatcher {

    private boolean backspacePressed;
    private boolean deleting;
    private boolean editing;
    private int cursorPosition;


    @Override
    public void afterTextChanged(Editable s) {

        // Edits made here fire the watcher again; the editing flag makes those nested calls return
        // at once.
        if (editing) { return; }

        editing = true;

        if (deleting && cursorPosition > 0) {
            boolean atTheEndAndLessThanTwoDigits = cursorPosition - 1 < s.length();

            // Backspace example: "12-" becomes "12", and deleting index 1 leaves "1".
            // Forward-delete example: the dash in "12-34" goes, leaving "1234", and removing index
            // 2 gives "124".
            if (backspacePressed) {
                if (atTheEndAndLessThanTwoDigits) {
                    s.delete(cursorPosition - 1, cursorPosition);
                }

            } else {
                if (cursorPosition < s.length()) {
                    s.delete(cursorPosition, cursorPosition + 1);
                }
            }
        }

        // The dash is appended as soon as the text reaches two characters.
        if (s.length() == 2) {
            s.append('-');

        }


        editing = false;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (editing) { return; }

        int selectionStart = Selection.getSelectionStart(s);
        int selectionEnd = Selection.getSelectionEnd(s);

        // Only a single-character deletion of a dash with no selection counts. Backspace is told
        // from forward delete by the cursor sitting just after the deleted character.
        if (s.length() > 1 && count == 1 && after == 0 && s.charAt(start) == '-' && selectionStart == selectionEnd) {
            deleting = true;
            cursorPosition = start;
            backspacePressed = selectionStart == start + 1;

        } else {
            deleting = false;
        }
    }

    public abstract void onValueChanged(String input);


    /**
     * Runs for every change, including the ones afterTextChanged makes itself.
     */
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        onValueChanged(s.toString());
    }



}
