/*
 * Validates a list of components before use. It indexes every provided interface, rejects a second
 * provider of a value interface, and adds edges for direct-injection dependencies. It then prunes
 * the graph starting from nodes nothing depends on, and throws DependencyCycleException if any
 * component cannot be pruned; an acyclic graph returns normally. Node edge sets are mutated while
 * pruning, so the nodes built here serve one check only.
 */
package firebase.components.support;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;
import com.google.firebase.components.Qualified;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DependencyGraph {
  public static void checkDependencyCycles(ArrayList arrayList) {
    boolean isEmpty;
    // Maps each (interface, set flag) key to the nodes providing it; a component gets one node,
    // shared by every key it provides.
    HashMap hashMap = new HashMap(arrayList.size());
    Iterator it = arrayList.iterator();
    while (it.hasNext()) {
      Component component = (Component) it.next();
      ComponentNode componentNode = new ComponentNode(component);
      Iterator it2 = component.getProvidedInterfaces().iterator();
      while (it2.hasNext()) {
        Qualified qualified = (Qualified) it2.next();
        // The set flag is the inverse of isValue(), so all value components of one interface share
        // the flag-false key and all set contributions share the flag-true key.
        ComponentKey componentKey = new ComponentKey(qualified, !component.isValue());
        if (!hashMap.containsKey(componentKey)) {
          hashMap.put(componentKey, new HashSet());
        }
        Set set = (Set) hashMap.get(componentKey);
        // The first provider of a key is always accepted; a later one only when isValue() is
        // false. E.g. two value components both providing X: the second finds a non-empty set and
        // throws "Multiple components provide X."
        if (set.isEmpty()) {
          isEmpty = false;
        } else {
          isEmpty = component.isValue();
        }
        if (!isEmpty) {
          set.add(componentNode);
        } else {
          throw new IllegalArgumentException("Multiple components provide ".concat(qualified.toString()).concat("."));
        }
      }
    }
    Iterator it3 = hashMap.values().iterator();
    while (it3.hasNext()) {
      Iterator it4 = ((Set) it3.next()).iterator();
      while (it4.hasNext()) {
        ComponentNode componentNode2 = (ComponentNode) it4.next();
        Iterator it5 = componentNode2.component.getDependencies().iterator();
        while (it5.hasNext()) {
          Dependency dependency = (Dependency) it5.next();
          // Only direct-injection dependencies become edges; a dependency whose key has no
          // provider is skipped rather than reported.
          if (dependency.isDirectInjection()) {
            Set set2 = (Set) hashMap.get(new ComponentKey(dependency.getInterface(), dependency.isSet()));
            if (set2 != null) {
              Iterator it6 = set2.iterator();
              while (it6.hasNext()) {
                ComponentNode componentNode3 = (ComponentNode) it6.next();
                componentNode2.dependencies.add(componentNode3);
                componentNode3.dependents.add(componentNode2);
              }
            }
          }
        }
      }
    }
    HashSet hashSet = new HashSet();
    for (Set nodes : (Collection<Set>) hashMap.values()) {
      hashSet.addAll(nodes);
    }
    HashSet hashSet2 = new HashSet();
    Iterator it7 = hashSet.iterator();
    while (it7.hasNext()) {
      ComponentNode componentNode4 = (ComponentNode) it7.next();
      if (componentNode4.dependents.isEmpty()) {
        hashSet2.add(componentNode4);
      }
    }
    // Repeatedly remove nodes nothing depends on; any nodes left over form a cycle.
    int i = 0;
    while (!hashSet2.isEmpty()) {
      Iterator it8 = hashSet2.iterator();
      ComponentNode componentNode5 = (ComponentNode) it8.next();
      it8.remove();
      // Each pruned node counts once; its dependency becomes prunable only after that dependency's
      // last dependent is removed.
      i++;
      Iterator it9 = componentNode5.dependencies.iterator();
      while (it9.hasNext()) {
        ComponentNode componentNode6 = (ComponentNode) it9.next();
        componentNode6.dependents.remove(componentNode5);
        if (componentNode6.dependents.isEmpty()) {
          hashSet2.add(componentNode6);
        }
      }
    }
    // A count below the input size means nodes were left. E.g. A needs B and B needs A: neither is
    // ever a root, the count stays 0 against 2, and both are reported.
    if (i != arrayList.size()) {
      ArrayList arrayList2 = new ArrayList();
      Iterator it10 = hashSet.iterator();
      while (it10.hasNext()) {
        ComponentNode componentNode7 = (ComponentNode) it10.next();
        boolean inCycle = true;
        // Leftovers lacking either remaining dependents or remaining dependencies are left out of
        // the exception.
        if (componentNode7.dependents.isEmpty() || componentNode7.dependencies.isEmpty()) {
          inCycle = false;
        }
        if (inCycle) {
          arrayList2.add(componentNode7.component);
        }
      }
      throw new DependencyCycleException(arrayList2);
    }
  }

  /**
   * Graph vertex for one component; dependencies holds nodes it injects and dependents holds nodes
   * injecting it, both filled by the same edge loop.
   */
  public static final class ComponentNode {
    public final HashSet dependencies = new HashSet();
    public final HashSet dependents = new HashSet();
    public final Component<?> component;

    public ComponentNode(Component<?> component) {
      this.component = component;
    }
  }

  /**
   * Lookup key pairing an interface with the set flag; equal interfaces with different flags are
   * distinct keys under both equals and hashCode.
   */
  public static final class ComponentKey {
    public final Qualified<?> anInterface;
    public final boolean set;

    public ComponentKey(Qualified anInterface, boolean set) {
      this.anInterface = anInterface;
      this.set = set;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj instanceof ComponentKey) {
        ComponentKey other = (ComponentKey) obj;
        if (other.anInterface.equals(anInterface) && other.set == set) {
          return true;
        }
      }
      return false;
    }

    @Override
    public final int hashCode() {
      return (anInterface.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(set).hashCode();
    }
  }
}
