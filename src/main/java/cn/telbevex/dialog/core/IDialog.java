package cn.telbevex.dialog.core;

/**
 * A dialog that can be shown and closed.
 */
public interface IDialog {

	void show();

	void dismiss();
}
