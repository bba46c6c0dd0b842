package cn.telbevex.dialog.core;

/**
 * Wraps a native dialog.
 */
public class Dialog implements IDialog {

	private android.app.Dialog dialog;

	public Dialog(android.app.Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void show() {
		dialog.show();
	}

	@Override
	public void dismiss() {
		dialog.dismiss();
	}
}
