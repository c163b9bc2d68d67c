/*
 * Log4j daily rolling appender whose file name comes from the path.log.trace.file key of the
 * config.configLog bundle, with ${name} placeholders expanded by CommonTools.getValue, before the
 * parent opens the file. Failures are passed to the appender's error handler instead of being
 * thrown.
 */
package com.dalrobex.moyenpaiement.application.metier.util;

import java.util.ResourceBundle;

import org.apache.log4j.DailyRollingFileAppender;

public class DailyRollingFileAppenderTrace extends DailyRollingFileAppender{
	
  private String datePattern = "'_'yyyy-MM-dd";

  private static final String PATH_FILE_LOG = "path.log.trace.file";
	
  private  static final String PATH_CONFIG_APPLI="config.configLog";  
  
  public void activateOptions() {
    try {
    	ResourceBundle resourceBundle=ResourceBundle.getBundle(PATH_CONFIG_APPLI);
    	// Setting fileName here replaces any File option from the log4j configuration, because it
    	// happens just before the parent opens the file.
    	fileName  = CommonTools.getInstance().getValue(resourceBundle.getString(PATH_FILE_LOG));
	    if (fileName==null){
	    	throw new Exception("Veuillez d\ufffdfinir la variable "+((char)39)+PATH_FILE_LOG+((char)39)+" dans le fichier application.properties");
	    }
	    super.activateOptions();
    }
    catch (Exception e) {
      errorHandler.error("Error lors activating log options", e , 0);
    }
  }


  public String getDatePattern() {
    return datePattern;
  }

  public void setDatePattern(String datePattern) {
    this.datePattern = datePattern;
  }
 
}
