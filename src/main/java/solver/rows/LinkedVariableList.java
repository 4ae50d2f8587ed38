/*
 * Sparse row of variable coefficients kept in three parallel arrays, with nextIndices linking
 * slots into a list in ascending id order that starts at head. Inserts walk the list to the last
 * smaller id and splice a free slot in after it, while removals unlink a slot. New slots come from
 * a tail cursor, then from a scan for freed ids, then from doubling all three arrays. Each add or
 * remove also changes the variable's usageCount and can change its row links.
 */
package solver.rows;

import java.util.Arrays;

/**
 * Coefficients of a row kept in parallel arrays that are chained into a list sorted by variable id.
 */
public final class LinkedVariableList implements EquationRow.VariableList {

    public final PickerView variables;
    public final EquationRow linearSystem;
    /**
     * Last slot handed out in sequence; once full is set it instead holds a freed slot to try
     * next.
     */
    public int tail;
    /**
     * Set when the tail cursor reaches the array end or size fills the arrays; after that, slots
     * come from tail or from a scan for ids of -1.
     */
    public boolean full;
    public int[] nextIndices;
    public int capacity;
    /**
     * Slot of the entry with the smallest id, or -1 when the list is empty.
     */
    public int head;
    public int size;
    public float[] values;
    /**
     * A value of -1 marks a slot freed by removeVariable; slots never used still hold 0 from array
     * creation.
     */
    public int[] variableIds;

    public LinkedVariableList(EquationRow linearSystem, PickerView variables) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[this.capacity];
        this.nextIndices = new int[this.capacity];
        this.values = new float[this.capacity];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.linearSystem = linearSystem;
        this.variables = variables;
    }

    @Override
    public float getValueAt(int i) {
        int i2 = 0;
        // Index i counts positions in id order, not array slots; an index at or past size returns
        // 0.
        for (int i3 = head; i3 != -1 && i2 < size; i3 = nextIndices[i3]) {
            if (i2 == i) {
                return values[i3];
            }
            i2++;
        }
        return 0.0F;
    }

    @Override
    public boolean containsVariable(Variable variable) {
        if (head == -1) {
            return false;
        }
        int i  = 0;
        for (int i2 = head; i2 != -1 && i < size; i2 = nextIndices[i2]) {
            if (variableIds[i2] ==  variable.id) {
                return true;
            }
            i ++;
        }
        return false;
    }

    @Override
    public float getVariableValue(Variable variable) {
        int i = 0;
        for (int i2 = head; i2 != -1 && i < size; i2 = nextIndices[i2]) {
            if (variableIds[i2] == variable.id) {
                return values[i2];
            }
            i++;
        }
        return 0.0F;
    }

    @Override
    public void clear() {
        int i  = 0;
        // Each variable drops this row before the list is reset; old ids and values stay in the
        // arrays but become unreachable, and the next insert starts again at slot 0.
        for (int i2 = head; i2 != -1 && i < size; i2 = nextIndices[i2]) {
            Variable variable = ((Variable[]) variables.entries)[variableIds[i2]];
            if (variable != null) {
                variable.removeRow(linearSystem);
            }
            i++;
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public void putVariable(Variable variable, float f) {
        // A zero coefficient means removal, and the row link is dropped as in
        // removeVariable(variable, true).
        if (f == 0.0F) {
            removeVariable(variable, true);
            return;
        }
        // An empty list always puts its head in slot 0; after construction or clear the tail
        // cursor moves from -1 to 0.
        if (head == -1) {
            head = 0;
            values[head] = f;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addRow(linearSystem);
            size++;
            if (!full) {
                tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }
        int i  = 0;
        int i2 = -1;
        // Walks in id order: an existing entry just has its value replaced, and i2 ends on the
        // last slot with a smaller id, the node to insert after.
        for (int i3 = head; i3 != -1 && i  < size; i3 = nextIndices[i3]) {
            if (variableIds[i3] == variable.id) {
                values[i3] = f;
                return;
            }
            if (variableIds[i3] < variable.id) {
                i2 = i3;
            }
            i++;
        }
        // Slot choice: the slot after tail; when full, tail if that slot was freed, else none;
        // then a scan for the first id of -1 while size leaves room.
        int i4 = tail + 1;
        if (full) {
            i4 = variableIds[tail] == -1 ? tail : variableIds.length;
        }
        if (i4 >= variableIds.length && size < variableIds.length) {
            for (int i5 = 0; i5 < variableIds.length; i5++) {
                if (variableIds[i5] == -1) {
                    i4 = i5;
                    break;
                }
            }
        }
        // With no free slot all three arrays double and the new entry lands at the old length,
        // e.g. a 9th entry in 8 slots goes to slot 8 of 16 and full is cleared.
        if (i4 >= variableIds.length) {
            i4 = variableIds.length;
            int newSize = capacity * 2;
            capacity = newSize;
            full = false;
            tail = i4 - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[i4] = variable.id;
        values[i4] = f;
        // Example: ids 5, 2, 9 fill slots 0, 1, 2; id 2 has no smaller predecessor so it becomes
        // head, and 9 is linked after 5, giving 2 -> 5 -> 9.
        if (i2 != -1) {
            nextIndices[i4] = nextIndices[i2];
            nextIndices[i2] = i4;
        } else {
            nextIndices[i4] = head;
            head = i4;
        }
        variable.usageCount++;
        variable.addRow(linearSystem);
        size++;
        if (!full) {
            tail++;
        }
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    @Override
    public float pivot(EquationRow row, boolean z) {
        // Substitutes the row: the coefficient c of row.variable is removed here, then c times
        // each of the row's coefficients is added. Example: 2x + 3y with a row for x of {y: 4, z:
        // 1} becomes 11y + 2z and returns 2; with finite values, an absent row.variable gives c =
        // 0 and every addition falls under the 0.001 cutoff.
        float variableValue = getVariableValue(row.variable);
        removeVariable(row.variable, z);
        EquationRow.VariableList rowVariables = row.variableList;
        int size = rowVariables.getSize();
        for (int i = 0; i < size; i++) {
            Variable variableAt = rowVariables.getVariableAt(i);
            addVariable(variableAt, rowVariables.getVariableValue(variableAt) * variableValue, z);
        }
        return variableValue;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public float removeVariable(Variable variable, boolean z) {
        if (head == -1) {
            return 0.0F;
        }
        // i2 trails one slot behind i3 so the predecessor can be relinked past the removed slot.
        for (int i  = 0, i2 = -1, i3 = head; i3 != -1 && i  < size; i2 = i3, i3 = nextIndices[i3]) {
            if (variableIds[i3] == variable.id) {
                if (i3 == head) {
                    head = nextIndices[i3];
                } else {
                    nextIndices[i2] = nextIndices[i3];
                }
                // z decides only whether the variable drops this row; usageCount and size fall by
                // one either way.
                if (z) {
                    variable.removeRow(linearSystem);
                }
                variable.usageCount--;
                size--;
                variableIds[i3] = -1;
                // When full, the freed slot becomes the tail so the next insert reuses it.
                if (full) {
                    tail = i3;
                }
                // Returns the removed coefficient, or 0 when the variable is absent.
                return values[i3];
            }
            i++;
        }
        return 0.0F;
    }

    @Override
    public Variable getVariableAt(int i) {
        int i2 = 0;
        for (int i3 = head; i3 != -1 && i2 < size; i3 = nextIndices[i3]) {
            if (i2 == i) {
                // Maps the stored id through the variables table; a position past the end returns
                // null.
                return ((Variable[]) variables.entries)[variableIds[i3]];
            }
            i2++;
        }
        return null;
    }

    @Override
    public void addVariable(Variable variable, float f, boolean z) {
        // Values within 0.001 of zero are ignored.
        if (!(f > -0.001F && f < 0.001F)) {
            int i  = 0;
            if (head == -1) {
                head = 0;
                values[head] = f;
                variableIds[head] = variable.id;
                nextIndices[head] = -1;
                variable.usageCount++;
                variable.addRow(linearSystem);
                size++;
                if (!full) {
                    tail = tail + 1;
                    if (tail >= variableIds.length) {
                        full = true;
                        tail = variableIds.length - 1;
                        return;
                    }
                }
                return;
            }
            int i2 = head;
            int i3 = -1;
            // Sums onto an existing entry; e.g. 0.5 plus -0.4995 leaves 0.0005, which is snapped
            // to 0, and the entry is unlinked, size and usageCount fall, and z decides whether the
            // row link is dropped.
            for (i = 0; i2 != -1 && i  < size; i++) {
                if (variableIds[i2] == variable.id) {
                    float f2 = values[i2] + f;
                    if (f2 > -0.001F && f2 < 0.001F) {
                        f2 = 0.0F;
                    }
                    values[i2] = f2;
                    if (f2 == 0.0F) {
                        if (i2 == head) {
                            head = nextIndices[i2];
                        } else {
                            nextIndices[i3] = nextIndices[i2];
                        }
                        if (z) {
                            variable.removeRow(linearSystem);
                        }
                        if (full) {
                            tail = i2;
                        }
                        variable.usageCount--;
                        size--;
                        return;
                    }
                    return;
                }
                if (variableIds[i2] < variable.id) {
                    i3 = i2;
                }
                i2 = nextIndices[i2];
            }
            // Slot choice and growth follow the same steps as in putVariable.
            int i4 = tail + 1;
            if (full) {
                i4 = variableIds[tail] == -1 ? tail : variableIds.length;
            }
            if (i4 >= variableIds.length && size < variableIds.length) {
                int i5  = 0;
                while (i5 < variableIds.length) {
                    if (variableIds[i5] == -1) {
                        i4 = i5;
                        break;
                    }
                    i5++;
                }
            }
            if (i4 >= variableIds.length) {
                i4 = variableIds.length;
                int newSize = capacity * 2;
                capacity = newSize;
                full = false;
                tail = i4 - 1;
                values = Arrays.copyOf(values, capacity);
                variableIds = Arrays.copyOf(variableIds, capacity);
                nextIndices = Arrays.copyOf(nextIndices, capacity);
            }
            variableIds[i4] = variable.id;
            values[i4] = f;
            if (i3 != -1) {
                nextIndices[i4] = nextIndices[i3];
                nextIndices[i3] = i4;
            } else {
                nextIndices[i4] = head;
                head = i4;
            }
            variable.usageCount++;
            variable.addRow(linearSystem);
            size++;
            if (!full) {
                tail++;
            }
            if (tail >= variableIds.length) {
                full = true;
                tail = variableIds.length - 1;
            }
        }
    }

    @Override
    public void divideAll(float f) {
        int i  = 0;
        // Divides every stored coefficient; an f of 0 gives infinities or NaN under float rules.
        for (int i2 = head; i2 != -1 && i  < size; i2 = nextIndices[i2]) {
            values[i2] = values[i2] / f;
            i++;
        }
    }

    @Override
    public void negate() {
        int i  = 0;
        for (int i2 = head; i2 != -1 && i  < size; i2 = nextIndices[i2]) {
            values[i2] = values[i2] * -1.0F;
            i++;
        }
    }

    @Override
    public String toString() {
        int i = 0;
        String str = "";
        // Lists entries in id order, each as its value and the variable found at its id.
        for (int i2 = head; i2 != -1 && i < size; i2 = nextIndices[i2]) {
            str = androidx.recyclerview.widget.b_2.b(str, " -> ") + values[i2] + " : ";
            str = str + ((Variable[]) variables.entries)[variableIds[i2]];
            i++;
        }
        return str;
    }
}
