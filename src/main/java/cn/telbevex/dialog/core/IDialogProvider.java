package cn.telbevex.dialog.core;

/**
 * Makes a dialog from a builder.
 */
public interface IDialogProvider {

	IDialog createDialog(DialogBuilder builder);
}
