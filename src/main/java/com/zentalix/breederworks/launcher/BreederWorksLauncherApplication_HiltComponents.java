/*
 * Declares the dependency-injection component tree: one singleton root, and subcomponents for
 * service, retained-activity, activity, view-model, view, fragment and view-inside-fragment
 * lifetimes. Each builder module names one child in its subcomponents list and binds that child's
 * Builder to the matching library builder type, so a parent can create the child through the
 * general builder interface. The nesting follows which component installs which builder module:
 * SingletonC holds the retained-activity and service children, ActivityRetainedC holds the
 * activity and view-model children, ActivityC holds fragment and view, and FragmentC holds
 * view-inside-fragment. Member injection of the application, MainActivity, AdminFragment and
 * SettingsFragment comes from the injector interfaces that SingletonC, ActivityC and FragmentC
 * extend.
 */
package com.zentalix.breederworks.launcher;

import com.zentalix.breederworks.launcher.di.NetworkModule;
import com.zentalix.breederworks.launcher.di.RepositoryModule;
import com.zentalix.breederworks.launcher.ui.MainActivity_GeneratedInjector;
import com.zentalix.breederworks.launcher.ui.admin.AdminFragment_GeneratedInjector;
import com.zentalix.breederworks.launcher.ui.settings.SettingsFragment_GeneratedInjector;
import com.zentalix.breederworks.launcher.viewmodel.AdminViewModel_HiltModules;
import com.zentalix.breederworks.launcher.viewmodel.LauncherViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

@SuppressWarnings("ALL")
public final class BreederWorksLauncherApplication_HiltComponents {
  /**
   * The private constructor stops anyone from creating an instance, since only the nested types
   * carry meaning.
   */
  private BreederWorksLauncherApplication_HiltComponents() {
  }

  /**
   * This module makes ServiceC a child of whichever component lists it in its modules, which here
   * is SingletonC.
   */
  @Module(subcomponents = ServiceC.class)
  @SuppressWarnings("ALL")
  static interface ServiceCBuilderModule {
    /**
     * Lets a caller that asks only for the general ServiceComponentBuilder receive ServiceC's own
     * builder.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Listed by SingletonC, so a retained-activity component is always created from the
   * application-wide root.
   */
  @Module(subcomponents = ActivityRetainedC.class)
  @SuppressWarnings("ALL")
  static interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Listed by ActivityRetainedC rather than SingletonC, so each activity component sits below a
   * retained component and can reach its bindings.
   */
  @Module(subcomponents = ActivityC.class)
  @SuppressWarnings("ALL")
  static interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also listed by ActivityRetainedC, so view-model components are siblings of activity
   * components, not children of them.
   */
  @Module(subcomponents = ViewModelC.class)
  @SuppressWarnings("ALL")
  static interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  @Module(subcomponents = ViewC.class)
  @SuppressWarnings("ALL")
  static interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Listed by ActivityC, so each fragment component can reach the bindings of its host activity.
   */
  @Module(subcomponents = FragmentC.class)
  @SuppressWarnings("ALL")
  static interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Listed only by FragmentC, which is what separates view-inside-fragment components from plain
   * ViewC.
   */
  @Module(subcomponents = ViewWithFragmentC.class)
  @SuppressWarnings("ALL")
  static interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Root component whose singleton-scoped bindings, including those from NetworkModule and
   * RepositoryModule, are shared by every child. The entry-point interfaces let the library
   * managers pull the retained-activity and service builders out of this root.
   */
  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class,
          RepositoryModule.class
      }
  )
  @Singleton
  @SuppressWarnings("ALL")
  public abstract static class SingletonC implements BreederWorksLauncherApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Has no modules of its own, so a service sees only root bindings plus anything scoped to
   * ServiceScoped.
   */
  @Subcomponent
  @ServiceScoped
  @SuppressWarnings("ALL")
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    @SuppressWarnings("ALL")
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * The KeyModule entries for AdminViewModel and LauncherViewModel sit at this retained level,
   * alongside the builders for both activity and view-model children. Bindings scoped here outlive
   * a single activity instance across configuration changes.
   */
  @Subcomponent(
      modules = {
          AdminViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          LauncherViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  @SuppressWarnings("ALL")
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    @SuppressWarnings("ALL")
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects MainActivity and supplies the default view-model factories through its entry points.
   * It builds both fragment and view children, so it must exist before either can be created.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  @SuppressWarnings("ALL")
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    @SuppressWarnings("ALL")
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The BindsModule entries contribute the two view models that HiltViewModelFactory creates. They
   * work only together with the KeyModule entries in ActivityRetainedC, so a new view model needs
   * modules added in both places.
   */
  @Subcomponent(
      modules = {
          AdminViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          LauncherViewModel_HiltModules.BindsModule.class
      }
  )
  @ViewModelScoped
  @SuppressWarnings("ALL")
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    @SuppressWarnings("ALL")
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A child of ActivityC with no modules, for views that hold no fragment and so see only
   * activity-level bindings.
   */
  @Subcomponent
  @ViewScoped
  @SuppressWarnings("ALL")
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    @SuppressWarnings("ALL")
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A single fragment component type injects both AdminFragment and SettingsFragment, and it gives
   * them the default view-model factory entry point.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  @FragmentScoped
  @SuppressWarnings("ALL")
  public abstract static class FragmentC implements AdminFragment_GeneratedInjector,
      SettingsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    @SuppressWarnings("ALL")
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Shares ViewScoped with ViewC but is created under FragmentC, so a view made inside a fragment
   * can reach that fragment's bindings.
   */
  @Subcomponent
  @ViewScoped
  @SuppressWarnings("ALL")
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    @SuppressWarnings("ALL")
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
