package com.dalrobex.moyenpaiement.application.metier.util.toolsfile;

import java.io.Serializable;

/**
 * 
 * Interface &#224; implementer pour chacun des fichiers utilis&#233;s 
 * 
 * 
 */
public interface IFile extends Serializable{

}
