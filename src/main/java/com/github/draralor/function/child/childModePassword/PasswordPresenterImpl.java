/*
 * Bridges the password view and ChildModeSettings. The constructor registers the presenter with
 * its view, verifyPassword reports the check through passwordOK or passwordError, and savePassword
 * stores the value with no callback.
 */
package com.github.draralor.function.child.childModePassword;

import android.content.Context;

import com.github.draralor.function.child.ChildModeSettings;

public class PasswordPresenterImpl implements PasswordPresenter {

	private Context context;
	private PasswordView view;
	private ChildModeSettings childModeManager;

	PasswordPresenterImpl(Context ct, PasswordView view) {
		context = ct;
		this.view = view;
		// Registering here means the view holds its presenter as soon as construction returns.
		this.view.setPresenter(this);
		childModeManager = ChildModeSettings.getInstance(context);
	}

	@Override
	public void verifyPassword(String text) {
		boolean ok = childModeManager.checkPassword(text);
		if(ok){
			view.passwordOK();
		}else{
			view.passwordError();
		}
	}

	@Override
	public void savePassword(String password) {
		childModeManager.setPassword(password);
	}

	/**
	 * Has an empty body, so the call in initContract does nothing.
	 */
	public void start() {
	}
}
