/*
 * Callbacks through which the presenter reports whether an entered password matched the stored
 * one.
 */
package com.github.draralor.function.child.childModePassword;

import com.github.brisarex.base.BaseView;

public interface PasswordView extends BaseView<PasswordPresenter> {
	void passwordOK();

	void passwordError();
}
