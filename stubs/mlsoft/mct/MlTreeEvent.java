// Stand-in for the widget library's tree event, which no registry serves: the MlGridEvent that
// an MlTree posts.
package mlsoft.mct;

public class MlTreeEvent extends MlGridEvent {

   MlTreeEvent(Object target, int row, int rowType) {
      super(target, row, rowType);
   }
}
