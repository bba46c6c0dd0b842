package cn.telbevex.dialog.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Builds a list dialog (choice items; OK hands the chosen item to the OnChoiceListener) or an
 * alert dialog (title, message, two buttons) as a native AlertDialog.
 */
public class DialogBuilder {

	private Context context;
	private boolean list;
	private String title;
	private String message;
	private String[] choiceItems;
	private int choiceType;
	private int chosen = -1;
	private String positiveButtonText = "确定";
	private String negativeButtonText = "取消";
	private OnChoiceListener onChoiceListener;
	private DialogInterface.OnClickListener onChoiceClickListener;
	private DialogInterface.OnClickListener onPositiveButtonClickListener;
	private DialogInterface.OnClickListener onNegativeButtonClickListener;
	private DialogInterface.OnCancelListener onCancelListener;

	private DialogBuilder(Context context, boolean list) {
		this.context = context;
		this.list = list;
	}

	public static DialogBuilder listDialog(Context context) {
		return new DialogBuilder(context, true);
	}

	public static DialogBuilder alertDialog(Context context) {
		return new DialogBuilder(context, false);
	}

	public DialogBuilder setChoiceItems(String... items) {
		this.choiceItems = items;
		return this;
	}

	/**
	 * 0 a single choice; the type is kept for the caller, every list is single choice here.
	 */
	public DialogBuilder setChoiceType(int type) {
		this.choiceType = type;
		return this;
	}

	public DialogBuilder setOnChoiceListener(OnChoiceListener listener) {
		this.onChoiceListener = listener;
		return this;
	}

	public DialogBuilder setOnChoiceClickListener(DialogInterface.OnClickListener listener) {
		this.onChoiceClickListener = listener;
		return this;
	}

	public DialogBuilder setPositiveButtonText(String text) {
		this.positiveButtonText = text;
		return this;
	}

	public DialogBuilder setNegativeButtonText(String text) {
		this.negativeButtonText = text;
		return this;
	}

	public DialogBuilder setMessage(String message) {
		this.message = message;
		return this;
	}

	public DialogBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
		this.onCancelListener = listener;
		return this;
	}

	public DialogBuilder setOnNegativeButtonClickListener(DialogInterface.OnClickListener listener) {
		this.onNegativeButtonClickListener = listener;
		return this;
	}

	public DialogBuilder setOnPositiveButtonClickListener(DialogInterface.OnClickListener listener) {
		this.onPositiveButtonClickListener = listener;
		return this;
	}

	public IDialog create() {
		return new DialogProvider() {
			@Override
			public android.app.Dialog createInnerDialog(DialogBuilder builder) {
				return builder.build();
			}
		}.createDialog(this);
	}

	public IDialog show() {
		IDialog dialog = create();
		dialog.show();
		return dialog;
	}

	private android.app.Dialog build() {
		AlertDialog.Builder b = new AlertDialog.Builder(context);
		b.setTitle(title);
		if (list) {
			b.setSingleChoiceItems(choiceItems, -1, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					chosen = which;
					if (onChoiceClickListener != null) {
						onChoiceClickListener.onClick(dialog, which);
					}
				}
			});
			b.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if (onChoiceListener != null && chosen >= 0) {
						onChoiceListener.onChoiceItem(choiceItems[chosen]);
					}
				}
			});
		} else {
			b.setMessage(message);
			b.setPositiveButton(positiveButtonText, onPositiveButtonClickListener);
			b.setNegativeButton(negativeButtonText, onNegativeButtonClickListener);
		}
		b.setOnCancelListener(onCancelListener);
		return b.create();
	}

	public interface OnChoiceListener {
		void onChoiceItem(Object obj);
	}
}
