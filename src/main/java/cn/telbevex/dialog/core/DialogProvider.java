/*
 * Turns a DialogBuilder into an IDialog. Subclasses build the platform android.app.Dialog, and
 * createDialog always wraps it in Dialog.
 */
package cn.telbevex.dialog.core;

/**
 * 抽象的对话框创建
 * 
 * 目前支持: 原生dialog
 * 
 */
public abstract class DialogProvider implements IDialogProvider {

	@Override
	public final IDialog createDialog(DialogBuilder builder) {	
		return new Dialog(createInnerDialog(builder));
	}
	
	public abstract android.app.Dialog createInnerDialog(DialogBuilder builder);

}
