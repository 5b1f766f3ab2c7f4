/*
 * Actions the password screen asks of its presenter: check an entered password or store a new one.
 */
package com.github.draralor.function.child.childModePassword;

public interface PasswordPresenter {
	void verifyPassword(String text);

	void savePassword(String text);
}
