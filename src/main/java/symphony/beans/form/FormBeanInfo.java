package symphony.beans.form;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

/**
 * The BeanInfo class controls the display and access to specific information
 * in the symphony.beans.form.Form bean.
 */

public class FormBeanInfo extends SimpleBeanInfo {

  /**
   * Both classes are resolved once, during static initialization, and cached. If either is
   * missing, a NoClassDefFoundError makes this BeanInfo class unusable.
   */
  private final static Class beanClass = Form.class;
  private final static Class customizerClass = FormCustomizer.class;

  /**
   * The Form bean exposes no properties.
   */
  public PropertyDescriptor[] getPropertyDescriptors() {
    // An empty array lists no properties at all. A null would instead let the Introspector find
    // them by reflection.
    PropertyDescriptor[] props = new PropertyDescriptor[0];
    return props;
  }

  /**
   * Describe the start() method.
   */
  public MethodDescriptor[] getMethodDescriptors() {
    try {
      // start must be public and take no arguments.
      Method start = beanClass.getMethod("start");
      MethodDescriptor startM = new MethodDescriptor(start);
      startM.setShortDescription("Send an event to an output bean");

      return new MethodDescriptor[] { startM };
    } catch (Exception e) {
      System.out.println("Exception thrown while getting method names");
      // SimpleBeanInfo returns null here, so the Introspector falls back to reflecting the
      // methods.
      return super.getMethodDescriptors();
    }
  }

  /**
   * Return the BeanDescriptor.
   */
  public BeanDescriptor getBeanDescriptor() {
    return new BeanDescriptor(beanClass, customizerClass);
  }

  public Image getIcon(int iconKind) {
    // Both sizes and both colour modes load the same image. Any other kind returns null, meaning
    // no icon.
    if (iconKind == BeanInfo.ICON_COLOR_16x16 || iconKind == BeanInfo.ICON_MONO_16x16) {
      return loadImage("parametersIcon.gif");
    } else if (iconKind == BeanInfo.ICON_COLOR_32x32 || iconKind == BeanInfo.ICON_MONO_32x32) {
      return loadImage("parametersIcon.gif");
    }
    return null;
  }
}
