package com.quatedex.tryapp.ejb.entity.utils.activity;

/**
 * Factory that constructs readers and writers for serialization of an ActivityBean
 */
public interface ActivityBeanSerializationFactory {
      
      /**
       * @return an instance that can write an ActivityFSBean to the system.
       */
      public ActivityBeanWriter getActivityBeanWriter();
      
      /**
       * @return an instance that can load activity bean from system
       */
      public ActivityBeanReader getActivityBeanReader();
}
