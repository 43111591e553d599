/**
 * The partner model. JAXB maps the annotated fields only, and java.time.LocalDate as an ISO date.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlJavaTypeAdapter(value = LocalDateAdapter.class, type = LocalDate.class)
package de.alvara.partnermodel;

import java.time.LocalDate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

import org.faktorips.runtime.jaxb.LocalDateAdapter;
