/*
 * Replaces technical error codes in message items with texts from the config.application bundle.
 * For each item with a code, both methods try every string constant declared on
 * IMessageTechniqueException. When the code contains a constant, they use the text looked up under
 * that constant's field name. The first method builds a new list, while the second edits the items
 * of an IResult in place.
 */
package com.dalrobex.moyenpaiement.application.metier.util.exceptiontools;

import com.dalrobex.moyenpaiement.application.metier.util.BundleTools;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ma.co.omnidata.framework.services.businessInterface.IMessageItem;
import ma.co.omnidata.framework.services.businessInterface.IResult;
import ma.co.omnidata.framework.services.businessInterface.impl.ErrorMessageItem;
import ma.co.omnidata.framework.services.businessInterface.impl.MessageItem;

public class ExceptionTools implements IMessageTechniqueException {

	private BundleTools bundleTools = BundleTools.getInstance();

	private static ExceptionTools instance = null;
	private final static String MESSAGE_PROPERTIES = "config.application";

	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards.
	 */
	public static ExceptionTools getInstance() {
		if (null == instance)
			instance = new ExceptionTools();
		return instance;
	}

	@SuppressWarnings("unchecked")
	public List<ErrorMessageItem> getListErrorMessageItem(
			List<ErrorMessageItem> listErrorMessage) {
		this.bundleTools.setPathProperties(ExceptionTools.MESSAGE_PROPERTIES);
		List<ErrorMessageItem> listErrorMessageOut = new ArrayList<ErrorMessageItem>();
		if (null == listErrorMessage || listErrorMessage.isEmpty())
			return listErrorMessageOut;
		// Items must be non-null, because a null one throws outside the try. With the one declared
		// constant, each coded item gives exactly one output item, either a new one or the
		// original.
		for (ErrorMessageItem errorMessageItem : listErrorMessage) {
			if (errorMessageItem.getCodeMessage() == null)
				continue;
			String value = null;
			java.lang.reflect.Field[] fields = IMessageTechniqueException.class
					.getDeclaredFields();
			for (java.lang.reflect.Field field : fields) {
				try {
					// The field is static, so the argument is ignored. Any exception here is
					// swallowed and that constant is skipped.
					value = (String) field.get("");
					if (errorMessageItem.getCodeMessage().indexOf(value) >= 0) {

						listErrorMessageOut.add(new ErrorMessageItem(this.bundleTools.getMessage(field.getName())));
					}
					else
						listErrorMessageOut.add(errorMessageItem);
				} catch (Exception e) {
				}
			}
		}
		return listErrorMessageOut;
	}

	@SuppressWarnings("unchecked")
	public void getListErrorMessageItem(IResult resultIn) {
		this.bundleTools.setPathProperties(ExceptionTools.MESSAGE_PROPERTIES);
		List<IMessageItem> listErrorMessage = resultIn.getMessagesItem();
		if (null == listErrorMessage || listErrorMessage.isEmpty())
			return;
		for (IMessageItem messageItem : listErrorMessage) {
			// Each item must be a MessageItem, since the cast sits outside the try.
			if (((MessageItem) messageItem).getCodeMessage() == null)
				continue;
			String value = null;
			java.lang.reflect.Field[] fields = IMessageTechniqueException.class
					.getDeclaredFields();
			for (java.lang.reflect.Field field : fields) {
				try {
					value = (String) field.get("");
					if (((MessageItem) messageItem).getCodeMessage().indexOf(
							value) >= 0) {

						((MessageItem) messageItem)
								.setCodeMessage(this.bundleTools
										.getMessage(field.getName()));
					}
				} catch (Exception e) {
				}
			}
		}
	}
}
